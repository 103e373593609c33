/*
 * Click handler for the blue choice: it sets selectedColor, persists the choice under uColor, then
 * gives both indicator views the blue mask so they match.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class BlueColorClickListener implements View.OnClickListener {

	private VideoActivityLX activity;
	
	public BlueColorClickListener(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorView);
        activity.selectedColor = Color.rgb(0, 0, 255);
        SharedPreferences.Editor editor= VideoActivityLX.getPreferences(activity).edit();
        // rgb(0, 0, 255) is 0x0000FF, which is 255 in decimal; the stored string drops the alpha
        // that Color.rgb adds.
        editor.putString("uColor", "255");
        editor.commit();
        VideoActivityLX.getFirstColorNotationView(activity).setBackgroundResource(R.drawable.mask_blue);
        VideoActivityLX.getSecondColorNotationView(activity).setBackgroundResource(R.drawable.mask_blue);
	}
	
}
