/*
 * On click, passes the current colorCode to the activity's check_isChangeColor and sets
 * tanMuColorValue to green 0,153,0. It then saves "39168" under "uColor" and shows the green mask
 * on both color previews.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.R;
import com.lordetor.player.video.VideoActivity;

public final class ThemeColorGreenListener implements View.OnClickListener {
	private VideoActivity activity;

	public ThemeColorGreenListener(VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorCode);
		activity.tanMuColorValue = Color.rgb(0, 153, 0);

		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		// The saved string is the decimal of 0xRRGGBB without alpha: 0x009900 = 153*256 = 39168.
		// tanMuColorValue keeps the alpha byte.
		editor.putString("uColor", "39168");
		// commit writes synchronously, before the previews change.
		editor.commit();

		VideoActivity.getColorPreview1(activity).setBackgroundResource(R.drawable.mask_green);
		VideoActivity.getColorPreview2(activity).setBackgroundResource(R.drawable.mask_green);
	}
}
