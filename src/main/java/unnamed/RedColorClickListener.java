/*
 * Click handler for the red choice: it stores the colour on the activity, saves it under uColor
 * and gives both indicator views the red drawable.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class RedColorClickListener implements View.OnClickListener {

	private VideoActivityLX activity;
	
	public RedColorClickListener(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorView);
        activity.selectedColor = 0xffff0000;
        SharedPreferences.Editor editor=VideoActivityLX.getPreferences(activity).edit();
        // 0xFF0000 in decimal; the saved value omits the 0xff alpha byte that selectedColor keeps.
        editor.putString("uColor", "16711680");
        editor.commit();
        VideoActivityLX.getFirstColorNotationView(activity).setBackgroundResource(R.drawable.danmu_color_red);
        VideoActivityLX.getSecondColorNotationView(activity).setBackgroundResource(R.drawable.danmu_color_red);
	}
	
}
