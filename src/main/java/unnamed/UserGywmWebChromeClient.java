/*
 * WebView chrome client that reports page loading to UserGywmFragment. Load progress goes into the
 * fragment's dialog title as a percentage, and the received page title becomes the fragment's
 * title.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lordetor.player.framewidght.UserGywmFragment;

public final class UserGywmWebChromeClient extends WebChromeClient {
    private UserGywmFragment fragment;

    private UserGywmWebChromeClient(UserGywmFragment fragment) {
        this.fragment = fragment;
    }

    public UserGywmWebChromeClient(UserGywmFragment fragment, byte flag) {
        this(fragment);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // For example, a newProgress of 45 shows the loading text followed by 45%.
        UserGywmFragment.getDialogTitle(this.fragment).setText("正在加载网页" + newProgress + "%");
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        this.fragment.setTitle(title);
        super.onReceivedTitle(view, title);
    }
}
