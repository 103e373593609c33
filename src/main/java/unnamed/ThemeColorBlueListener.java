/*
 * On click, passes the current colorCode to the activity's check_isChangeColor and sets
 * tanMuColorValue to opaque blue. It then saves "255" under "uColor" and shows the blue mask on
 * both color previews.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.R;
import com.lordetor.player.video.VideoActivity;

public final class ThemeColorBlueListener implements View.OnClickListener {
	private VideoActivity activity;

	public ThemeColorBlueListener(VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorCode);
		activity.tanMuColorValue = Color.rgb(0, 0, 255);
	
		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		// The saved string is the decimal of 0xRRGGBB without alpha, here 0x0000FF = 255, while
		// tanMuColorValue keeps the alpha byte.
		editor.putString("uColor", "255");
		// commit writes synchronously, before the previews change.
		editor.commit();
		
		VideoActivity.getColorPreview1(activity).setBackgroundResource(R.drawable.mask_blue);
		VideoActivity.getColorPreview2(activity).setBackgroundResource(R.drawable.mask_blue);
	}
}
