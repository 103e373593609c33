/*
 * Click handler that closes the given UserSSFragment by calling its finish method whenever the
 * view is tapped.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

public final class BackClickListener2 implements View.OnClickListener {
    private UserSSFragment fragment;

    public BackClickListener2(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.finish();
    }
}
