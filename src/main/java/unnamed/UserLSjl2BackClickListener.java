/*
 * Click listener that calls finish on the held UserLSjl2Fragment, closing that screen on any
 * click.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.framewidght.UserLSjl2Fragment;

public final class UserLSjl2BackClickListener implements View.OnClickListener {
    private UserLSjl2Fragment fragment;

    public UserLSjl2BackClickListener(UserLSjl2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.finish();
    }
}
