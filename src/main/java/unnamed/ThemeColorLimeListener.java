/*
 * On click, passes the current colorCode to the activity's check_isChangeColor and sets
 * tanMuColorValue to 51,255,0. It then saves "3407616" under "uColor" and shows the lime mask on
 * both color previews.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.R;
import com.lordetor.player.video.VideoActivity;

public final class ThemeColorLimeListener implements View.OnClickListener {
	private VideoActivity activity;

	public ThemeColorLimeListener(VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorCode);
		activity.tanMuColorValue = Color.rgb(51, 255, 0);

		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		// The saved string is the decimal of 0xRRGGBB without alpha: 0x33FF00 = 51*65536+255*256 =
		// 3407616. tanMuColorValue keeps the alpha byte.
		editor.putString("uColor", "3407616");
		// commit writes synchronously, before the previews change.
		editor.commit();

		VideoActivity.getColorPreview1(activity).setBackgroundResource(R.drawable.mask_lime);
		VideoActivity.getColorPreview2(activity).setBackgroundResource(R.drawable.mask_lime);
	}
}
