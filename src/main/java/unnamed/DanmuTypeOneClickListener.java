package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.lordetor.player.video.VideoActivity;

/**
 * Selects the danmu type 1. All four type buttons are repainted, so the previous selection is
 * cleared.
 */
public final class DanmuTypeOneClickListener implements View.OnClickListener {
	
	private VideoActivity activity;
	private final ImageButton firstButton;
	private final ImageButton secondButton;
	private final ImageButton thirdButton;
	private final ImageButton fourthButton;
	
	public DanmuTypeOneClickListener(VideoActivity activity, ImageButton firstButton, ImageButton secondButton,
			ImageButton thirdButton, ImageButton fourthButton) {
		this.activity = activity;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
	}

	@Override
	public void onClick(View v) {
		firstButton.setBackgroundResource(2130837860);
		secondButton.setBackgroundResource(2130837868);
		thirdButton.setBackgroundResource(2130837858);
		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		// Taking the editor before this line does not matter, because nothing is written until
		// commit().
		fourthButton.setBackgroundResource(2130837839);
		editor.putInt("uTanMuType", 1);
		editor.commit();
	}
}
