/*
 * Click handler for the orange choice: it updates selectedColor, persists the choice under uColor
 * and puts the orange mask on both colour indicator views.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class OrangeColorClickListener implements View.OnClickListener {
	
	private VideoActivityLX activity;
	
	public OrangeColorClickListener(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorView);
        activity.selectedColor = Color.rgb(255, 102, 0);
        SharedPreferences.Editor editor= VideoActivityLX.getPreferences(activity).edit();
        // The decimal RGB without alpha: 255*65536 + 102*256 + 0 = 16711680 + 26112 = 16737792.
        editor.putString("uColor", "16737792");
        editor.commit();
        VideoActivityLX.getFirstColorNotationView(activity).setBackgroundResource(R.drawable.mask_orange);
        VideoActivityLX.getSecondColorNotationView(activity).setBackgroundResource(R.drawable.mask_orange);
	}
	
}
