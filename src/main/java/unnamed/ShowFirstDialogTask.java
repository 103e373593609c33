/*
 * Runnable that shows the first-use settings dialog for the history fragment through
 * Common.showFirstDialog, with its dialog layout and background colour resource.
 */
package unnamed;

import com.lordetor.player.R;
import com.lordetor.player.framewidght.UserLSjl2Fragment;
import com.lordetor.player.utils.Common;

public final class ShowFirstDialogTask implements Runnable {
    private UserLSjl2Fragment fragment;

    public ShowFirstDialogTask(UserLSjl2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Common.showFirstDialog(fragment, R.layout.dialog_firstuse_setting, R.color.first_dialog_bg);
    }
}
