/*
 * Click handler for the light magenta choice: it stores the colour on the activity, writes it to
 * preferences synchronously with commit and updates both indicator views.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class LightMagentaColorClickListener implements View.OnClickListener {

	private VideoActivityLX activity;
	
	public LightMagentaColorClickListener(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorView);
        activity.selectedColor = Color.rgb(255, 102, 255);
        SharedPreferences.Editor editor=VideoActivityLX.getPreferences(activity).edit();
        // The decimal RGB of rgb(255, 102, 255): 255*65536 + 102*256 + 255 = 16711680 + 26112 +
        // 255 = 16738047.
        editor.putString("uColor", "16738047");
        editor.commit();
        VideoActivityLX.getFirstColorNotationView(activity).setBackgroundResource(R.drawable.mask_lightmagenta);
        VideoActivityLX.getSecondColorNotationView(activity).setBackgroundResource(R.drawable.mask_lightmagenta);

		
	}
	
}
