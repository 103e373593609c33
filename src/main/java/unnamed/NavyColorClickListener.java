/*
 * Click handler for the navy choice: it records the colour, writes it to preferences with commit,
 * which blocks until it is saved, and paints both indicator views navy.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class NavyColorClickListener implements View.OnClickListener {
	
	private VideoActivityLX activity;
	
	public NavyColorClickListener(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorView);
        activity.selectedColor = Color.rgb(29, 32, 136);
        SharedPreferences.Editor editor=VideoActivityLX.getPreferences(activity).edit();
        // The decimal RGB of rgb(29, 32, 136): 29*65536 + 32*256 + 136 = 1900544 + 8192 + 136 =
        // 1908872.
        editor.putString("uColor", "1908872");
        editor.commit();
        VideoActivityLX.getFirstColorNotationView(activity).setBackgroundResource(R.drawable.mask_navy);
        VideoActivityLX.getSecondColorNotationView(activity).setBackgroundResource(R.drawable.mask_navy);

	}
	
}
