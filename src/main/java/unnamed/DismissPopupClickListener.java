/*
 * Click listener that dismisses the activity's first popup, which must exist at click time because
 * it is not null-checked.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.VideoActivity;

/**
 * Dismisses the first popup.
 */
public final class DismissPopupClickListener implements View.OnClickListener {
	private VideoActivity activity;
	
	public DismissPopupClickListener(VideoActivity a) {
		activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		VideoActivity.getFirstPopup(activity).dismiss();
	}
}
