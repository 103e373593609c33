/*
 * Click handler for the black choice in the colour picker: it records the colour on the activity,
 * saves it under uColor and paints both colour indicator views with the black mask.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class BlackColorClickListener implements View.OnClickListener {

	private VideoActivityLX activity;
	
	public BlackColorClickListener(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorView);
        activity.selectedColor = 0xff000000;
        SharedPreferences.Editor editor=VideoActivityLX.getPreferences(activity).edit();
        // The saved form is the decimal RGB with alpha dropped, so black 0x000000 becomes "0",
        // while selectedColor keeps the opaque alpha 0xff.
        editor.putString("uColor", "0");
        editor.commit();
        VideoActivityLX.getFirstColorNotationView(activity).setBackgroundResource(R.drawable.mask_black);
        VideoActivityLX.getSecondColorNotationView(activity).setBackgroundResource(R.drawable.mask_black);
	}
	
}
