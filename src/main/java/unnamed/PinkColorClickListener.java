/*
 * Click handler for the pink choice: it sets the activity's selectedColor, saves it in preferences
 * and uses the rose mask on both indicators.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class PinkColorClickListener implements View.OnClickListener {

	private VideoActivityLX activity;
	
	public PinkColorClickListener(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorView);
        activity.selectedColor = Color.rgb(255, 0, 102);
        SharedPreferences.Editor editor=VideoActivityLX.getPreferences(activity).edit();
        // The decimal RGB of rgb(255, 0, 102), alpha dropped: 16711680 + 0 + 102 = 16711782.
        editor.putString("uColor", "16711782");
        editor.commit();
        VideoActivityLX.getFirstColorNotationView(activity).setBackgroundResource(R.drawable.mask_rose);
        VideoActivityLX.getSecondColorNotationView(activity).setBackgroundResource(R.drawable.mask_rose);

		
	}
	
}
