/*
 * Click handler for the dark green choice: check_isChangeColor runs before selectedColor is
 * overwritten, then the choice is saved and both indicators get the green mask.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class DarkGreenColorClickListener implements View.OnClickListener {

	private VideoActivityLX activity;
	
	public DarkGreenColorClickListener(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorView);
        activity.selectedColor = Color.rgb(0, 153, 0);
        SharedPreferences.Editor editor=VideoActivityLX.getPreferences(activity).edit();
        // The decimal RGB without alpha: 0*65536 + 153*256 + 0 = 39168, matching rgb(0, 153, 0).
        editor.putString("uColor", "39168");
        editor.commit();
        VideoActivityLX.getFirstColorNotationView(activity).setBackgroundResource(R.drawable.mask_green);
        VideoActivityLX.getSecondColorNotationView(activity).setBackgroundResource(R.drawable.mask_green);

		
	}
	
}
