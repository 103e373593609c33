/*
 * Chooses between two start paths in onCreate, after optionally reporting a first install. If the
 * user_applition preference file is on disk, the pager is hidden and two asynchronous requests go
 * out, a login with the stored openid and loginType and a banner request, whose response handlers
 * receive this activity. Otherwise the pager gets a two-page adapter and a page listener, and the
 * logo stays invisible until syncViews drops it in. Private state is reached from those handler
 * and listener classes through the static get and set methods, which are the only writers of the
 * response, preference and label fields.
 */
package com.lordetor.player;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.lordetor.player.utils.Common;
import com.lordetor.player.welcomelayer.LoginFragment;
import com.lordetor.player.welcomelayer.ParentViewPager;
import com.lordetor.player.welcomelayer.WelcomAnimFragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.File;

import unnamed.LoadingLoginHandler;
import unnamed.LoginPageChangeListener;
import unnamed.ParamsResponseHandler;
import unnamed.SaveDataResponseHandler;
import unnamed.SkipToLoginListener;

/**
 * The launcher. A signed-in user (the user_applition preferences exist) sees the splash while the
 * app logs in again, refreshes the banner file and opens the main screen; anyone else gets the
 * welcome guide (page 0) and the login page (page 1).
 */
public class LoadingActivity extends FragmentActivity {

    /**
     * Hidden for a signed-in user; otherwise it holds the welcome and login pages.
     */
    private ParentViewPager viewPager;
    private View syncView;
    /**
     * Target y of the logo for syncViews; 0 until setSyncOffset is called.
     */
    private float syncOffset = 0;
    private WelcomAnimFragment welcomeFragment;
    /**
     * Empty unless the stored preferences hold a uId.
     */
    private String uid = "";
    private String loginResponse, labelResponse, responseText, saveResponse;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String labelName;
    private int labelId;
    /**
     * Starts at page 0; only setPageIndex changes it.
     */
    private int pageIndex = 0;
    private int sdkVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        viewPager = (ParentViewPager) findViewById(R.id.vp_parent);
        syncView = findViewById(R.id.iv_logo);
        // mLoginPageLock is static, so it outlives earlier instances of this activity; it is
        // cleared on each create.
        ParentViewPager.mLoginPageLock = false;

        AsyncHttpClient client = new AsyncHttpClient();
        // A separate preference file from the user's, so it is unaffected by the presence or
        // absence of user_applition.
        SharedPreferences first = getSharedPreferences("setting_First", MODE_PRIVATE);
        if (first.getBoolean("FIRST", true)) {
            // Report the installation once, on first launch
            first.edit().putBoolean("FIRST", false).commit();
            RequestParams params = new RequestParams();
            params.put("aType", "1");
            params.put("deviceVersion", Build.VERSION.RELEASE + "");
            params.put("deviceType", Build.MODEL);
            params.put("deviceScreen", Common.Screen(this));
            params.put("appVersion", Double.valueOf(Common.getVersion(this)));
            params.put("appAuth", Common.authMd5);
            // The response goes to ParamsResponseHandler, built with this activity.
            client.post(this, "https://api.example/interface/inf_app_install.php", params, new ParamsResponseHandler(this));
        }

        // The file's presence, not a stored value, picks the path: getSharedPreferences would
        // return an object whether or not the file exists.
        if (new File(getApplicationInfo().dataDir, "shared_prefs/user_applition.xml").exists()) {
            viewPager.setVisibility(View.GONE);
            SharedPreferences user = getSharedPreferences("user_applition", MODE_PRIVATE);
            // Kept for the response handlers, which read it through getUid.
            uid = user.getString("uId", "");
            RequestParams params = new RequestParams();
            params.put("openid", user.getString("openid", ""));
            params.put("loginType", user.getString("loginType", ""));
            params.put("deviceVersion", Build.VERSION.RELEASE + "");
            params.put("deviceType", Build.MODEL);
            params.put("deviceScreen", Common.Screen(this));
            params.put("ip", Common.ipadress);
            params.put("appAuth", Common.authMd5);
            // Both posts are asynchronous, so the login and banner responses may arrive in either
            // order.
            client.post(this, "https://api.example/interface/inf_user_login2.php", params, new LoadingLoginHandler(this));
            // Sent with no parameters.
            client.post("http://api.example/interface/inf_focuspic.php", new SaveDataResponseHandler(this));
        } else {
            // INVISIBLE rather than GONE keeps the logo's layout space, so its height is known
            // when syncViews animates it.
            syncView.setVisibility(View.INVISIBLE);
            viewPager.setAdapter(new ParentFragmentStatePagerAdapter(getSupportFragmentManager(), this));
            viewPager.addOnPageChangeListener(new LoginPageChangeListener(this));
        }
    }

    /** Drops the logo into its place over the login page. */
    public static void syncViews(LoadingActivity a) {
        a.syncView.setVisibility(View.VISIBLE);
        // Animates y from syncOffset minus the logo's height down to syncOffset over 500 ms; with
        // offset 300 and height 120 the logo moves from 180 to 300.
        ObjectAnimator.ofFloat(a.syncView, "y", a.syncOffset - a.syncView.getHeight(), a.syncOffset)
                .setDuration(500).start();
    }

    /**
     * This and the following static methods give the classes built with this activity read and
     * write access to its private fields.
     */
    public static ParentViewPager getViewPager(LoadingActivity a) {
        return a.viewPager;
    }

    public static View getSyncView(LoadingActivity a) {
        return a.syncView;
    }

    public static float getSyncOffset(LoadingActivity a) {
        return a.syncOffset;
    }

    public static void setSyncOffset(LoadingActivity a, float syncOffset) {
        a.syncOffset = syncOffset;
    }

    public static WelcomAnimFragment getWelcomeFragment(LoadingActivity a) {
        return a.welcomeFragment;
    }

    public static String getUid(LoadingActivity a) {
        return a.uid;
    }

    /**
     * None of the response, preference or label fields is written inside this class; they hold
     * whatever the handlers last stored through these setters, and null before that.
     */
    public static String getLoginResponse(LoadingActivity a) {
        return a.loginResponse;
    }

    public static void setLoginResponse(LoadingActivity a, String loginResponse) {
        a.loginResponse = loginResponse;
    }

    public static String getLabelResponse(LoadingActivity a) {
        return a.labelResponse;
    }

    public static void setLabelResponse(LoadingActivity a, String labelResponse) {
        a.labelResponse = labelResponse;
    }

    public static String getResponseText(LoadingActivity a) {
        return a.responseText;
    }

    public static void setResponseText(LoadingActivity a, String responseText) {
        a.responseText = responseText;
    }

    public static String getSaveResponse(LoadingActivity a) {
        return a.saveResponse;
    }

    public static void setSaveResponse(LoadingActivity a, String saveResponse) {
        a.saveResponse = saveResponse;
    }

    public static SharedPreferences getPrefs(LoadingActivity a) {
        return a.prefs;
    }

    public static void setPrefs(LoadingActivity a, SharedPreferences prefs) {
        a.prefs = prefs;
    }

    public static SharedPreferences.Editor getPrefsEditor(LoadingActivity a) {
        return a.prefsEditor;
    }

    public static void setPrefsEditor(LoadingActivity a, SharedPreferences.Editor prefsEditor) {
        a.prefsEditor = prefsEditor;
    }

    /** The label name being read. */
    public static void setLabelName(LoadingActivity a, String labelName) {
        a.labelName = labelName;
    }

    public static String getLabelName(LoadingActivity a) {
        return a.labelName;
    }

    /** The label id being read. */
    public static void setLabelId(LoadingActivity a, int labelId) {
        a.labelId = labelId;
    }

    public static int getLabelId(LoadingActivity a) {
        return a.labelId;
    }

    public static int getPageIndex(LoadingActivity a) {
        return a.pageIndex;
    }

    public static void setPageIndex(LoadingActivity a, int pageIndex) {
        a.pageIndex = pageIndex;
    }

    public static int getSdkVersion(LoadingActivity a) {
        // Never set in this class; it stays 0 until setSdkVersion is called.
        return a.sdkVersion;
    }

    public static void setSdkVersion(LoadingActivity a, int sdkVersion) {
        a.sdkVersion = sdkVersion;
    }

    /** Page 0 the welcome guide, page 1 the login page. */
    public static class ParentFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Receives welcomeFragment whenever page 0 is built.
         */
        private final LoadingActivity activity;

        public ParentFragmentStatePagerAdapter(FragmentManager fm, LoadingActivity activity) {
            super(fm);
            this.activity = activity;
        }

        /**
         * Lets listeners built with this adapter, such as the one made for page 0, reach the
         * activity.
         */
        public static LoadingActivity getActivity(ParentFragmentStatePagerAdapter adapter) {
            return adapter.activity;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // Each build of page 0 replaces the activity's welcomeFragment, so
                // getWelcomeFragment returns the most recently made instance.
                activity.welcomeFragment = new WelcomAnimFragment();
                activity.welcomeFragment.setWelcomAnimFragmentInterface(new SkipToLoginListener(this));
                return activity.welcomeFragment;
            }
            // Any position other than 0 gets a new LoginFragment.
            return new LoginFragment();
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two cases in getItem.
            return 2;
        }
    }
}
