/*
 * Shows an activity's web content after a page loads: when a page finishes, it fades out and hides
 * the VideoActivity's loading view and makes its web content view visible. The other overridden
 * callbacks only defer to the default WebViewClient behavior.
 */
package com.lordetor.player.video;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordetor.player.R;

public class VideoActivity$MyWebViewClient extends WebViewClient {
		   private VideoActivity of;
		   public VideoActivity$MyWebViewClient(VideoActivity obj){
			   this.of = obj;
		   }
		   
		   @Override
		   public boolean shouldOverrideUrlLoading(WebView view, String url) {
		    
		    return super.shouldOverrideUrlLoading(view, url);
		   }
		   
		   @Override
		   public void onPageFinished(WebView view, String url) {
		    
		    // JavaScript is enabled only once a page has finished loading, not before the load
		    // starts.
		    view.getSettings().setJavaScriptEnabled(true);
		    
		    super.onPageFinished(view, url);
		    
		    // The fade animation is started and the view is set to GONE in the same call.
		    Animation fadeImage = AnimationUtils.loadAnimation(of, R.anim.quality_set_popupwindow_out_anim);
		    of.loadingView.startAnimation(fadeImage);
		    of.loadingView.setVisibility(View.GONE);
		    
		    of.webContentView.setVisibility(View.VISIBLE);
		    
		   }
		   
		   @Override
		   public void onPageStarted(WebView view, String url, Bitmap favicon) {
		    
		    super.onPageStarted(view, url, favicon);
		   }
		   
		   @Override
		   public void onReceivedError(WebView view, int errorCode, String description,
		     String failingUrl) {

		    
		    super.onReceivedError(view, errorCode, description, failingUrl);
		   }
		   		     
		    
		  }
