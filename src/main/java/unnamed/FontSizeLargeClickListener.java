/*
 * Selects the large bullet-comment text size. It shows the second button as on and the first as
 * off, then saves 40 as a float under "uTextSize" in the activity's shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

public final class FontSizeLargeClickListener implements View.OnClickListener {
	
	private VideoActivity activity;
	private final ImageButton firstButton;
	private final ImageButton secondButton;
	
	public FontSizeLargeClickListener(VideoActivity activity, ImageButton firstButton, ImageButton secondButton) {
		this.activity = activity;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}
	
	@Override
	public void onClick(View view) {
		firstButton.setBackgroundResource(R.drawable.danmu_size_small_off);
		secondButton.setBackgroundResource(R.drawable.danmu_size_big_on);
		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		// The small-size handler writes 30 to the same key, so these two values are the only ones
		// these buttons store.
		editor.putFloat("uTextSize", 40);
		editor.commit();
	}
}
