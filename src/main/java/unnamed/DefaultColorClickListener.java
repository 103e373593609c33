/*
 * Resets the bullet-comment colour to red. It first passes the current colorCode to
 * check_isChangeColor, then sets the in-memory colour, saves it as a string under "uColor", and
 * paints both colour previews red.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

public final class DefaultColorClickListener implements View.OnClickListener {

	private VideoActivity activity;
	
	public DefaultColorClickListener(VideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.check_isChangeColor(activity.colorCode);
		// Color.RED is opaque red, 0xFFFF0000.
		activity.tanMuColorValue = Color.RED;
		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		// Stored as the RGB value without alpha
		editor.putString("uColor", "16711680");
		editor.commit();
		VideoActivity.getColorPreview1(activity).setBackgroundResource(R.drawable.danmu_color_red);
		VideoActivity.getColorPreview2(activity).setBackgroundResource(R.drawable.danmu_color_red);
	}
}
