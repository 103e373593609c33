/*
 * Click listener that asks the held UserGywmFragment to load Common.services_html through
 * sourceUrl with the selector 2, the counterpart of AboutUsClickListener's selector 1.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.framewidght.UserGywmFragment;
import com.lordetor.player.utils.Common;

public final class ServicesClickListener implements View.OnClickListener {
    private UserGywmFragment fragment;

    public ServicesClickListener(UserGywmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.sourceUrl(Common.services_html, 2);
    }
}
