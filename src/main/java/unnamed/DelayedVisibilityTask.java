/*
 * Runnable that sets the fragment's static bottom image view visible when it runs; its constructor
 * ignores the listener passed in.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.welcomelayer.LoginAnimImageSecondFragment;

final class DelayedVisibilityTask implements Runnable {
    DelayedVisibilityTask(FragmentAnimatorListener listener) {
    }

    @Override
    public final void run() {
        LoginAnimImageSecondFragment.getBottomImageView().setVisibility(View.VISIBLE);
    }
}
