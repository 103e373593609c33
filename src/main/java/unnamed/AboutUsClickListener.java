/*
 * Click listener that asks the held UserGywmFragment to load Common.aboutus_html through sourceUrl
 * with the selector 1, while ServicesClickListener uses selector 2.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.framewidght.UserGywmFragment;
import com.lordetor.player.utils.Common;

public final class AboutUsClickListener implements View.OnClickListener {
    private UserGywmFragment fragment;

    public AboutUsClickListener(UserGywmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.sourceUrl(Common.aboutus_html, 1);
    }
}
