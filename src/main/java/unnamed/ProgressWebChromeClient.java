/*
 * Web chrome client that writes the WebView's load progress into the activity's loading text and
 * copies each page title to the activity title. Both callbacks then pass the event on to the base
 * class.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lordetor.player.video.VideoActivity;

public final class ProgressWebChromeClient extends WebChromeClient {
    private VideoActivity activity;

    private ProgressWebChromeClient(VideoActivity activity) {
        this.activity = activity;
    }

    public ProgressWebChromeClient(VideoActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // WebView reports progress as 0 to 100. A value of 42 shows the loading text followed by
        // "42%".
        VideoActivity.getLoadingText(this.activity).setText("正在加载网页" + newProgress + "%");
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        this.activity.setTitle(title);
        super.onReceivedTitle(view, title);
    }
}
