package unnamed;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

/**
 * Wraps the first-dialog call as a Runnable so it can be posted and run later.
 */
public final class ShowFirstDialogRunnable implements Runnable {
	private VideoActivity activity;

	public ShowFirstDialogRunnable(VideoActivity a) {
		activity = a;
	}

	@Override
	public final void run() {
		// Both resource ids are passed through unchanged.
		Common.showFirstDialog(activity, 2130903175,
				2131165184);
	}
}
