/*
 * Click handler for the sky blue choice: it records selectedColor, writes it to preferences and
 * paints both indicator views with the dodger blue mask.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class SkyBlueColorClickListener implements View.OnClickListener {

	private VideoActivityLX activity;
	
	public SkyBlueColorClickListener(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorView);
        activity.selectedColor = Color.rgb(0, 183, 238);
        SharedPreferences.Editor editor=VideoActivityLX.getPreferences(activity).edit();
        // The decimal RGB of rgb(0, 183, 238): 0 + 183*256 + 238 = 46848 + 238 = 47086.
        editor.putString("uColor", "47086");
        editor.commit();
        VideoActivityLX.getFirstColorNotationView(activity).setBackgroundResource(R.drawable.mask_dodgerblue);
        VideoActivityLX.getSecondColorNotationView(activity).setBackgroundResource(R.drawable.mask_dodgerblue);

	}
	
}
