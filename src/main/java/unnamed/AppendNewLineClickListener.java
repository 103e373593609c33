package unnamed;

import android.view.View;

import com.lordetor.player.video.VideoActivity;

/**
 * Appends a new line to end of the input.
 *
 */
public final class AppendNewLineClickListener implements View.OnClickListener {
	private VideoActivity activity;
	
	public AppendNewLineClickListener(VideoActivity a) {
		activity = a;
	}
	
	@Override
	public final void onClick(View v) {
		VideoActivity.getDanmakuInput(activity).getText().append("/n");
	}
}
