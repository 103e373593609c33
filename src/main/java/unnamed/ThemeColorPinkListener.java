/*
 * On click, passes the current colorCode to the activity's check_isChangeColor and sets
 * tanMuColorValue to 255,153,204. It then saves "16751052" under "uColor" and shows the pink mask
 * on both color previews.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.R;
import com.lordetor.player.video.VideoActivity;

public final class ThemeColorPinkListener implements View.OnClickListener {
	private VideoActivity activity;

	public ThemeColorPinkListener(VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorCode);
		activity.tanMuColorValue = Color.rgb(255, 153, 204);

		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		// The saved string is the decimal of 0xRRGGBB without alpha: 0xFF99CC = 16711680+39168+204
		// = 16751052. tanMuColorValue keeps the alpha byte.
		editor.putString("uColor", "16751052");
		// commit writes synchronously, before the previews change.
		editor.commit();

		VideoActivity.getColorPreview1(activity).setBackgroundResource(R.drawable.mask_pink);
		VideoActivity.getColorPreview2(activity).setBackgroundResource(R.drawable.mask_pink);
	}
}
