/*
 * Login page fragment with three provider buttons; it keeps the login session's data and passes
 * itself to helper listeners. onCreateView inflates the layout, initialises YtTemplate for the
 * current activity, attaches a click listener built with this fragment to each button, and frees
 * the image memory the welcome slides hold in static fields. The session fields are private, and
 * code outside the class reads and writes them through static get and set pairs that take the
 * fragment as an argument. getZhuce posts a registration request whose reply goes to
 * LoginResponseHandler3, and onDestroy releases YtTemplate. readBitMap is a static decode helper
 * that the slide fragments also use.
 */
package com.lordetor.player.welcomelayer;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

import cn.pelrito.youtui_template.YtTemplate;
import cn.pelrito.ytcore.login.AuthListener;

import com.lordetor.player.R;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import unnamed.LoginAuthListener;
import unnamed.LoginResponseHandler3;
import unnamed.QqAuthClickListener;
import unnamed.SinaAuthClickListener;
import unnamed.WechatLoginClickListener;

public class LoginFragment extends Fragment {

    public LinearLayout qqLoginLayout, wechatLoginLayout, sinaLoginLayout;

    public String openid = null;
    private String sessionKey;

    private SharedPreferences prefs;
    private SharedPreferences loginPrefs;

    public ObjectAnimator scaleXAnimator = null;
    public ObjectAnimator scaleYAnimator = null;
    public ObjectAnimator bounceScaleXAnimator = null;
    public ObjectAnimator bounceScaleYAnimator = null;
    public AnimatorSet animatorSet = null;

    private final static String TAG = LoginFragment.class.getName();

    private String accessToken = null;

    private String userName = null;

    private String userFace = null;

    private String userId;

    /**
     * Each static pair below reads or writes one private field of the given fragment, so code
     * outside the class changes session state only through them; a null fragment argument throws
     * NullPointerException.
     */
    public static String getAccessToken(LoginFragment loginFragment) {
        return loginFragment.accessToken;
    }

    public static void setAccessToken(LoginFragment loginFragment, String accessToken) {
        loginFragment.accessToken = accessToken;
    }

    public static String getUserName(LoginFragment loginFragment) {
        return loginFragment.userName;
    }

    public static void setUserName(LoginFragment loginFragment, String userName) {
        loginFragment.userName = userName;
    }

    public static void setUserFace(LoginFragment loginFragment, String userFace) {
        loginFragment.userFace = userFace;
    }

    public static String getUserFace(LoginFragment loginFragment) {
        return loginFragment.userFace;
    }

    public static void setPrefs(LoginFragment loginFragment, SharedPreferences prefs) {
        loginFragment.prefs = prefs;
    }

    public static void setLoginPrefs(LoginFragment loginFragment, SharedPreferences loginPrefs) {
        loginFragment.loginPrefs = loginPrefs;
    }

    public static SharedPreferences getPrefs(LoginFragment loginFragment) {
        return loginFragment.prefs;
    }

    public static SharedPreferences getLoginPrefs(LoginFragment loginFragment) {
        return loginFragment.loginPrefs;
    }

    public static void setUserId(LoginFragment loginFragment, String userId) {
        loginFragment.userId = userId;
    }

    public static String getUserId(LoginFragment loginFragment) {
        return loginFragment.userId;
    }

    public static void setSessionKey(LoginFragment loginFragment, String sessionKey) {
        loginFragment.sessionKey = sessionKey;
    }

    public static String getSessionKey(LoginFragment loginFragment) {
        return loginFragment.sessionKey;
    }

    /**
     * Starts at 13 for each new fragment and changes only through setRetryLimit.
     */
    private int retryLimit = 13;

    public static void setRetryLimit(LoginFragment loginFragment, int retryLimit) {
        loginFragment.retryLimit = retryLimit;
    }

    public static int getRetryLimit(LoginFragment loginFragment) {
        return loginFragment.retryLimit;
    }

    /**
     * Starts as an empty string, so getAvatarUrl returns a non-null value before any setter runs,
     * unlike nickName and the other string fields, which start null.
     */
    private String avatarUrl = "";

    public static void setAvatarUrl(LoginFragment loginFragment, String avatarUrl) {
        loginFragment.avatarUrl = avatarUrl;
    }

    public static String getAvatarUrl(LoginFragment loginFragment) {
        return loginFragment.avatarUrl;
    }

    private String nickName = null;

    public static void setNickName(LoginFragment loginFragment, String nickName) {
        loginFragment.nickName = nickName;
    }

    public static String getNickName(LoginFragment loginFragment) {
        return loginFragment.nickName;
    }

    /**
     * Both start at 0 and change only through their setters.
     */
    private int loginState = 0;
    private int loginMode = 0;

    public static void setLoginState(LoginFragment loginFragment, int loginState) {
        loginFragment.loginState = loginState;
    }

    public static int getLoginState(LoginFragment loginFragment) {
        return loginFragment.loginState;
    }

    public static void setLoginMode(LoginFragment loginFragment, int loginMode) {
        loginFragment.loginMode = loginMode;
    }

    public static int getLoginMode(LoginFragment loginFragment) {
        return loginFragment.loginMode;
    }

    private SharedPreferences.Editor prefsEditor;

    public static void setPrefsEditor(LoginFragment loginFragment, SharedPreferences.Editor prefsEditor) {
        loginFragment.prefsEditor = prefsEditor;
    }

    public static SharedPreferences.Editor getPrefsEditor(LoginFragment loginFragment) {
        return loginFragment.prefsEditor;
    }

    private Dialog loadingDialog;

    public static void setLoadingDialog(LoginFragment loginFragment, Dialog loadingDialog) {
        loginFragment.loadingDialog = loadingDialog;
    }

    public static Dialog getLoadingDialog(LoginFragment loginFragment) {
        return loginFragment.loadingDialog;
    }

    /**
     * setDialog and getDialog use the same loadingDialog field as setLoadingDialog and
     * getLoadingDialog, so each pair sees the value the other set.
     */
    public static void setDialog(LoginFragment loginFragment, Dialog dialog) {
        loginFragment.loadingDialog = dialog;
    }

    public static Dialog getDialog(LoginFragment loginFragment) {
        return loginFragment.loadingDialog;
    }

    /**
     * setUid and getUid are aliases for the userId field behind setUserId and getUserId.
     */
    public static void setUid(LoginFragment loginFragment, String uid) {
        loginFragment.userId = uid;
    }

    public static String getUid(LoginFragment loginFragment) {
        return loginFragment.userId;
    }

    private String responseContent, userLabelJson, focusPicJson, labelName;
    /**
     * labelId and sdkVersion start at 0 by Java default, and otherChannelOrder is set to 0
     * explicitly.
     */
    private int labelId, otherChannelOrder = 0, sdkVersion;
    private SharedPreferences userPreferences, channelPreferences;
    private SharedPreferences.Editor channelEditor;

    public static void setResponseContent(LoginFragment loginFragment, String responseContent) {
        loginFragment.responseContent = responseContent;
    }

    public static String getResponseContent(LoginFragment loginFragment) {
        return loginFragment.responseContent;
    }

    public static void setUserLabelJson(LoginFragment loginFragment, String userLabelJson) {
        loginFragment.userLabelJson = userLabelJson;
    }

    public static String getUserLabelJson(LoginFragment loginFragment) {
        return loginFragment.userLabelJson;
    }

    public static void setFocusPicJson(LoginFragment loginFragment, String focusPicJson) {
        loginFragment.focusPicJson = focusPicJson;
    }

    public static String getFocusPicJson(LoginFragment loginFragment) {
        return loginFragment.focusPicJson;
    }

    public static void setLabelName(LoginFragment loginFragment, String labelName) {
        loginFragment.labelName = labelName;
    }

    public static String getLabelName(LoginFragment loginFragment) {
        return loginFragment.labelName;
    }

    public static void setLabelId(LoginFragment loginFragment, int labelId) {
        loginFragment.labelId = labelId;
    }

    public static int getLabelId(LoginFragment loginFragment) {
        return loginFragment.labelId;
    }

    public static void setOtherChannelOrder(LoginFragment loginFragment, int otherChannelOrder) {
        loginFragment.otherChannelOrder = otherChannelOrder;
    }

    public static int getOtherChannelOrder(LoginFragment loginFragment) {
        return loginFragment.otherChannelOrder;
    }

    public static void setSdkVersion(LoginFragment loginFragment, int sdkVersion) {
        loginFragment.sdkVersion = sdkVersion;
    }

    public static int getSdkVersion(LoginFragment loginFragment) {
        return loginFragment.sdkVersion;
    }

    public static void setUserPreferences(LoginFragment loginFragment, SharedPreferences userPreferences) {
        loginFragment.userPreferences = userPreferences;
    }

    public static SharedPreferences getUserPreferences(LoginFragment loginFragment) {
        return loginFragment.userPreferences;
    }

    public static void setChannelPreferences(LoginFragment loginFragment, SharedPreferences channelPreferences) {
        loginFragment.channelPreferences = channelPreferences;
    }

    public static SharedPreferences getChannelPreferences(LoginFragment loginFragment) {
        return loginFragment.channelPreferences;
    }

    public static void setChannelEditor(LoginFragment loginFragment, SharedPreferences.Editor channelEditor) {
        loginFragment.channelEditor = channelEditor;
    }

    public static SharedPreferences.Editor getChannelEditor(LoginFragment loginFragment) {
        return loginFragment.channelEditor;
    }

    /**
     * Built together with the fragment object, before any view exists, and given this fragment as
     * its target.
     */
    public AuthListener authListener = new LoginAuthListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root element's layout parameters from
        // the XML are not applied against a container.
        View v = inflater.inflate(R.layout.login_layout, null);

        // Paired with YtTemplate.release in onDestroy; both calls pass the hosting activity.
        YtTemplate.init(getActivity());

        qqLoginLayout = (LinearLayout) v.findViewById(R.id.qq_login_layout);
        wechatLoginLayout = (LinearLayout) v.findViewById(R.id.wechat_login_layout);
        sinaLoginLayout = (LinearLayout) v.findViewById(R.id.sina_login_layout);

        // The next two assignments replace this first pair, which grows from 1.0 to 1.2, so the
        // fields end up holding the 1.2-to-1.0 animators; none of them is started here, and this
        // method leaves the bounce animators and animatorSet null.
        scaleXAnimator = ObjectAnimator.ofFloat(qqLoginLayout, "scaleX",
                1.0f, 1.2f);
        scaleYAnimator = ObjectAnimator.ofFloat(qqLoginLayout, "scaleY",
                1.0f, 1.2f);

        scaleXAnimator = ObjectAnimator.ofFloat(qqLoginLayout, "scaleX",
                1.2f, 1.0f);
        scaleYAnimator = ObjectAnimator.ofFloat(qqLoginLayout, "scaleY",
                1.2f, 1.0f);



        // Each button gets its own listener object, and each listener is built with this fragment.
        qqLoginLayout.setOnClickListener(new QqAuthClickListener(this));
        sinaLoginLayout.setOnClickListener(new SinaAuthClickListener(this));
        wechatLoginLayout.setOnClickListener(new WechatLoginClickListener(this));


        // Delete Memory Cache
        LoginAnimImageFristFragment.isExit();
        // These calls are static and need no slide instance; LoginAnimImageThridFragment.isExit
        // null-checks every field, so for that slide the call does nothing when its views and
        // bitmaps were never set or were already freed.
        LoginAnimImageSecondFragment.isExit();
        LoginAnimImageThridFragment.isExit();


        return v;
    }

    /**
     * Sends the openid, nickname, login type and the Headurl value under "face", together with the
     * device's OS release, model, the screen description from Common.Screen and Common.authMd5, as
     * form parameters of one POST.
     */
    public void getZhuce(String Openid, String Headurl, String Nickname, String LoginType) {
        String uurl = "https://api.example/interface/inf_user_reg2.php";
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("openid", Openid);
        params.put("nick", Nickname);
        params.put("loginType", LoginType);
        params.put("face", Headurl);
        params.put("deviceVersion", Build.VERSION.RELEASE + "");
        params.put("deviceType", Build.MODEL);
        params.put("deviceScreen", Common.Screen(getActivity()));
        params.put("appAuth", Common.authMd5);
        Log.d("ccccccccccccc", "dddddddddddddddd");

        // AsyncHttpClient sends the request off the calling thread and returns at once, so
        // getZhuce yields no result; LoginResponseHandler3 receives the reply along with this
        // fragment and the login type.
        client.post(getActivity(), uurl, params, new LoginResponseHandler3(this, LoginType));
    }

    @Override
    public void onResume() {
        Log.d("wwww", "wwwwww");

        super.onResume();
    }

    /**
     * Decodes with settings that cut memory use: RGB_565 keeps 2 bytes per pixel instead of
     * ARGB_8888's 4 and has no transparency, so a 1000 by 1378 image takes 2,756,000 bytes rather
     * than 5,512,000.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inPreferredConfig = Bitmap.Config.RGB_565;
        // inPurgeable and inInputShareable let older Android releases reclaim the pixels and
        // decode them again under memory pressure; Lollipop and later ignore both flags.
        option.inPurgeable = true;
        option.inInputShareable = true;
        // Decoding the raw stream with decodeStream and no density information returns the image
        // at its stored pixel size, not the density-scaled size decodeResource would give.
        InputStream is = context.getResources().openRawResource(resId);
        Bitmap bitmap;
        try {
            // decodeStream returns null when the data cannot be decoded, and that null is passed
            // straight back to the caller.
            bitmap = BitmapFactory.decodeStream(is, null, option);
        } finally {
            // The finally block closes the stream whether or not decoding throws; a failed close
            // is only logged, so it never replaces the decode result or the decode exception.
            try {
                is.close();
            } catch (IOException e) {
                Log.w(TAG, "close failed", e);
            }
        }
        return bitmap;
    }

    @Override
    public void onDestroy() {

        // Runs before super.onDestroy, while getActivity still returns the host activity passed to
        // YtTemplate.init.
        YtTemplate.release(getActivity());

        super.onDestroy();
    }
}
