/*
 * On click, passes the current colorCode to the activity's check_isChangeColor and sets
 * tanMuColorValue to 29,32,136. It then saves "1908872" under "uColor" and shows the navy mask on
 * both color previews.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.R;
import com.lordetor.player.video.VideoActivity;

public final class ThemeColorNavyListener implements View.OnClickListener {
	private VideoActivity activity;

	public ThemeColorNavyListener(VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorCode);
		activity.tanMuColorValue = Color.rgb(29, 32, 136);

		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		// The saved string is the decimal of 0xRRGGBB without alpha: 0x1D2088 =
		// 29*65536+32*256+136 = 1908872. tanMuColorValue keeps the alpha byte.
		editor.putString("uColor", "1908872");
		// commit writes synchronously, before the previews change.
		editor.commit();

		VideoActivity.getColorPreview1(activity).setBackgroundResource(R.drawable.mask_navy);
		VideoActivity.getColorPreview2(activity).setBackgroundResource(R.drawable.mask_navy);
	}
}
