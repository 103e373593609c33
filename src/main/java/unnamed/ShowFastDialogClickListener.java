/*
 * Marks the activity's input as showing before calling showDialogFast, so the flag is already set
 * when that dialog opens.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.VideoActivity;

/**
 * Shows the fast dialog.
 *
 */
public final class ShowFastDialogClickListener implements View.OnClickListener {
	private VideoActivity activity;
	
	public ShowFastDialogClickListener(VideoActivity a) {
		activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		VideoActivity.setInputShowing(activity, true);
		activity.showDialogFast();
	}
}
