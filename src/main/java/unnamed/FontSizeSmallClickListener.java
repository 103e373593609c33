/*
 * Selects the small bullet-comment text size. It shows the first button as on and the second as
 * off, then saves 30 as a float under "uTextSize" in the activity's shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

public final class FontSizeSmallClickListener implements View.OnClickListener {

	private VideoActivity activity;
	private final ImageButton firstButton;
	private final ImageButton secondButton;
	
	public FontSizeSmallClickListener(VideoActivity activity, ImageButton firstButton, ImageButton secondButton) {
		this.activity = activity;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}
	
	@Override
	public void onClick(View v) {
		firstButton.setBackgroundResource(R.drawable.danmu_size_small_on);
		secondButton.setBackgroundResource(R.drawable.danmu_size_big_off);
		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		// The large-size handler writes 40 to this key; commit stores the value before onClick
		// returns.
		editor.putFloat("uTextSize", 30);
		editor.commit();
	}
}
