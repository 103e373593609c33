/*
 * Click handler for one of four mutually exclusive bullet-comment type buttons. It shows the
 * second button as on and the other three as off, then saves type 1 under "uTanMuType" in the
 * activity's shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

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
		// All four backgrounds are rewritten each time, which switches off the old choice without
		// tracking which button held it.
		firstButton.setBackgroundResource(R.drawable.danmu_type_top_off);
		secondButton.setBackgroundResource(R.drawable.danmu_type_scroll_on);
		thirdButton.setBackgroundResource(R.drawable.danmu_type_bottom_off);
		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		fourthButton.setBackgroundResource(R.drawable.danmu_type_special_off);
		editor.putInt("uTanMuType", 1);
		// commit is synchronous, so the preference reads 1 as soon as onClick returns.
		editor.commit();
	}
}
