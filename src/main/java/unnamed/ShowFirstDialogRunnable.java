/*
 * Runnable whose run shows the Common first-use dialog on the activity, using the
 * videoactivity_dialog layout and the welcome text color.
 */
package unnamed;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

public final class ShowFirstDialogRunnable implements Runnable {
	private VideoActivity activity;

	public ShowFirstDialogRunnable(VideoActivity a) {
		activity = a;
	}

	@Override
	public final void run() {
		Common.showFirstDialog(activity, R.layout.videoactivity_dialog,
				R.color.wlecome_text_color);
	}
}
