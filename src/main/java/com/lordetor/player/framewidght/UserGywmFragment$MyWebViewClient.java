/*
 * WebView client for the dialog that UserGywmFragment.sourceUrl builds. When a page finishes
 * loading, it fades in the activity's loading layout, hides that layout and shows the web view.
 * Its other callbacks only defer to the WebViewClient defaults.
 */
package com.lordetor.player.framewidght;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordetor.player.R;

public class UserGywmFragment$MyWebViewClient extends WebViewClient {

    /**
     * Activity whose mLoadingLayout and mWebView are swapped when a page finishes. sourceUrl
     * assigns both before it installs this client, so neither field is null by the time a page
     * loads.
     */
    private UserGywmFragment mFragment;

    public UserGywmFragment$MyWebViewClient(UserGywmFragment gywmClass) {
        mFragment = gywmClass;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(view, url);
        // The activity serves as the Context for loading the fade animation. The layout starts it
        // and is then set GONE straight away.
        Animation animation = AnimationUtils.loadAnimation(mFragment, R.anim.anim_fade_in);
        mFragment.mLoadingLayout.startAnimation(animation);
        mFragment.mLoadingLayout.setVisibility(View.GONE);
        mFragment.mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
