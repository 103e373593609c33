/*
 * Click handler for the bright green choice: it updates the activity's selectedColor, saves the
 * choice in preferences and sets the lime mask on both indicator views.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class BrightGreenColorClickListener implements View.OnClickListener {

	private VideoActivityLX activity;
	
	public BrightGreenColorClickListener(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorView);
        activity.selectedColor = Color.rgb(51, 255, 0);
        SharedPreferences.Editor editor=VideoActivityLX.getPreferences(activity).edit();
        // The decimal RGB of the colour above, with alpha dropped: 51*65536 + 255*256 + 0 =
        // 3342336 + 65280 = 3407616.
        editor.putString("uColor", "3407616");
        editor.commit();
        VideoActivityLX.getFirstColorNotationView(activity).setBackgroundResource(R.drawable.mask_lime);
        VideoActivityLX.getSecondColorNotationView(activity).setBackgroundResource(R.drawable.mask_lime);

		
	}
	
}
