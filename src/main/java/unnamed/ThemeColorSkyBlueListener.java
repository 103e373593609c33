/*
 * On click, passes the current colorCode to the activity's check_isChangeColor and sets
 * tanMuColorValue to 0,183,238. It then saves "47086" under "uColor" and shows the mask_dodgerblue
 * drawable on both color previews.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.R;
import com.lordetor.player.video.VideoActivity;

public final class ThemeColorSkyBlueListener implements View.OnClickListener {
	private VideoActivity activity;

	public ThemeColorSkyBlueListener(VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorCode);
		activity.tanMuColorValue = Color.rgb(0, 183, 238);

		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		// The saved string is the decimal of 0xRRGGBB without alpha: 0x00B7EE = 183*256+238 =
		// 47086. tanMuColorValue keeps the alpha byte.
		editor.putString("uColor", "47086");
		// commit writes synchronously, before the previews change.
		editor.commit();

		VideoActivity.getColorPreview1(activity).setBackgroundResource(R.drawable.mask_dodgerblue);
		VideoActivity.getColorPreview2(activity).setBackgroundResource(R.drawable.mask_dodgerblue);
	}
}
