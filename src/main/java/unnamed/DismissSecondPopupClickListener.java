/*
 * Click listener that dismisses the activity's second popup, which must be non-null at click time
 * since it is unchecked.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.VideoActivity;

public final class DismissSecondPopupClickListener implements View.OnClickListener {
	private VideoActivity activity;
	
	public DismissSecondPopupClickListener(VideoActivity a) {
		activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		VideoActivity.getSecondPopup(activity).dismiss();
	}
}
