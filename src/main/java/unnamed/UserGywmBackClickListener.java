/*
 * Click listener that calls finish on the held UserGywmFragment, closing that screen on any click.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.framewidght.UserGywmFragment;

public final class UserGywmBackClickListener implements View.OnClickListener {
    private UserGywmFragment fragment;

    public UserGywmBackClickListener(UserGywmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.finish();
    }
}
