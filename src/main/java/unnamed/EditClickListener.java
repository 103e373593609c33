/*
 * Click handler that calls the activity's showEdit on every click and ignores the clicked view.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.VideoActivity;

public final class EditClickListener implements View.OnClickListener {
	private VideoActivity activity;

	public EditClickListener(VideoActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		activity.showEdit();
	}

}
