/*
 * Activity screen with two text links and two buttons, each given a click listener that receives
 * this activity. sourceUrl opens a dialog holding a WebView that loads a given URL, and a loading
 * layout stays visible until MyWebViewClient swaps it for the page. The dialog's views are kept in
 * fields, so each sourceUrl call replaces the ones from the previous call. onResume and onPause
 * report the page to analytics and forward the lifecycle to the current WebView when one exists.
 */
package com.lordetor.player.framewidght;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.TMApplication;
import com.lordetor.player.utils.Common;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import unnamed.UserGywmBackClickListener;
import unnamed.AboutUsClickListener;
import unnamed.ServicesClickListener;
import unnamed.LogoutClickListener;
import unnamed.DismissOnCancelListener;
import unnamed.DismissOnClickListener;
import unnamed.UserGywmWebChromeClient;

public class UserGywmFragment extends UserBaseActivity {
    public LayoutInflater mInflater;
    private TextView mContentTitle;
    private TextView mAgreementText;
    private TextView mPrivacyText;
    private TextView mCloseButton;
    private TextView mDialogTitle;
    /**
     * Package-private so MyWebViewClient can reach them. Both stay null until sourceUrl first
     * runs.
     */
    WebView mWebView;
    RelativeLayout mLoadingLayout;
    private View mDialogView;
    private Button mLeftButton;
    private Button mRightButton;

    private String mAppId = "YOUR_QQ_APP_ID";
    /**
     * Static, so it is shared by every instance of this activity. It is created only while it is
     * still null.
     */
    public static Tencent mTencent;

    /**
     * Static accessor for the dialog title view. It returns null until sourceUrl has run on that
     * instance.
     */
    public static TextView getDialogTitle(UserGywmFragment mInstance) {
        return mInstance.mDialogTitle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usergy_fragment_layout);
        TMApplication.getApplication().addActivity(this);
        mLeftButton = (Button) findViewById(R.id.user_gy_left_button);
        mRightButton = (Button) findViewById(R.id.user_gy_right_button);
        mAgreementText = (TextView) findViewById(R.id.user_gy_agreement_text);
        mPrivacyText = (TextView) findViewById(R.id.user_gy_privacy_text);
        mPrivacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        findViewById(R.id.user_gy_dialog_title);
        Log.d("banebn", android.os.Build.MODEL);

        // The null check means that a second instance of this screen reuses the Tencent object
        // built by the first one.
        if (mTencent == null) {
            mTencent = Tencent.createInstance(mAppId, this);
        }

        mAgreementText.setOnClickListener(new UserGywmBackClickListener(this));
        mLeftButton.setOnClickListener(new AboutUsClickListener(this));
        mPrivacyText.setOnClickListener(new ServicesClickListener(this));
        mRightButton.setOnClickListener(new LogoutClickListener(this));

        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
    }

    /**
     * Builds and shows a dialog that loads weburl. A localPage of 1 selects the first header
     * string, and any other value selects the second.
     */
    public void sourceUrl(String weburl, int localPage) {
        final Dialog dialog = new Dialog(UserGywmFragment.this, R.style.NormalDialogStyle);
        mDialogView = LayoutInflater.from(this).inflate(R.layout.personal_vip_dialog, null);
        mDialogView.setBackgroundColor(Color.WHITE);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DismissOnCancelListener(this, dialog));
        mContentTitle = (TextView) mDialogView.findViewById(R.id.dialog_header_text);
        mCloseButton = (TextView) mDialogView.findViewById(R.id.dialog_close_text);
        mDialogTitle = (TextView) mDialogView.findViewById(R.id.dialog_title_text);
        mWebView = (WebView) mDialogView.findViewById(R.id.content_view_webview);
        mLoadingLayout = (RelativeLayout) mDialogView.findViewById(R.id.loading_layout);

        if (localPage == 1) {
            mContentTitle.setText("\u5173\u4e8e\u69b4\u8292");
        } else {
            mContentTitle.setText("\u69b4\u8292\u670d\u52a1\u6761\u6b3e");
        }
        mCloseButton.setOnClickListener(new DismissOnClickListener(this, dialog));

        // JavaScript is enabled before loadUrl, and zooming is turned off both by gesture and by
        // built-in controls.
        mWebView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        mWebView.setWebChromeClient(new UserGywmWebChromeClient(this, (byte) 0));
        mWebView.setWebViewClient(new UserGywmFragment$MyWebViewClient(this));
        // Loading starts before the dialog is shown. MyWebViewClient.onPageFinished later hides
        // the loading layout and reveals this view.
        mWebView.loadUrl(weburl);

        // Display size is read in pixels from the window manager's default display.
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        dialog.setContentView(mDialogView);
        // Replaces the dialog style's window background with a drawable that has no bitmap.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        // Size and gravity are applied after show(). The height is the display height minus
        // Common.dpToPx(resources, 250), and the width is the display width minus 20 px, so a 1080
        // px wide display gives a 1060 px wide dialog.
        LayoutParams p = dialog.getWindow().getAttributes();
        p.height = height - (Common.dpToPx(getResources(), 250));
        p.width = width - 20;
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity and reports true. Every other item returns whatever
        // the superclass returns.
        boolean retVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    @Override
    public void openNewActivity() {
        finish();
    }

    @Override
    public void openDownActivity() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name passed to onPageStart must match the one given to onPageEnd in onPause.
        MobclickAgent.onPageStart("UserGywmFragment");
        MobclickAgent.onResume(this);

        // mWebView is null until the first sourceUrl call, which is why it is checked here and in
        // onPause.
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserGywmFragment");
        MobclickAgent.onPause(this);

        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in onCreate, so the application's activity list drops this screen
        // before it is destroyed.
        TMApplication.getApplication().removeActivity(this);
        super.onDestroy();
    }
}
