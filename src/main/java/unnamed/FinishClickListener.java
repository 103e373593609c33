/*
 * Closes the held UserSCFragment by calling its finish method each time the view this listener is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.framewidght.UserSCFragment;

public final class FinishClickListener implements View.OnClickListener {
    private UserSCFragment activity;

    public FinishClickListener(UserSCFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
