/*
 * Runnable that calls Common.showFirstDialog on the activity with the down_dialog_succcess layout
 * and the customDialog style.
 */
package unnamed;

import com.lordetor.player.R;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

public final class ShowFirstDialogTask2 implements Runnable {
	private VideoActivity activity;
	
	public ShowFirstDialogTask2(VideoActivity a) {
		activity = a;
	}
	
	@Override
	public final void run() {
		Common.showFirstDialog(activity, R.layout.down_dialog_succcess, R.style.customDialog);
	}
}
