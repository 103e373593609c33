/*
 * On click, passes the current colorCode to the activity's check_isChangeColor and sets
 * tanMuColorValue to 255,0,255. It then saves "16711935" under "uColor" and shows the magenta mask
 * on both color previews.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.R;
import com.lordetor.player.video.VideoActivity;

public final class ThemeColorMagentaListener implements View.OnClickListener {
	private VideoActivity activity;

	public ThemeColorMagentaListener(VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorCode);
		activity.tanMuColorValue = Color.rgb(255, 0, 255);

		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		// The saved string is the decimal of 0xRRGGBB without alpha: 0xFF00FF = 16711680+255 =
		// 16711935. tanMuColorValue keeps the alpha byte.
		editor.putString("uColor", "16711935");
		// commit writes synchronously, before the previews change.
		editor.commit();

		VideoActivity.getColorPreview1(activity).setBackgroundResource(R.drawable.mask_magenta);
		VideoActivity.getColorPreview2(activity).setBackgroundResource(R.drawable.mask_magenta);
	}
}
