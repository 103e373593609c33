/*
 * Click handler for the light pink choice: it records selectedColor, persists the value under
 * uColor and paints both indicator views with the pink mask so they agree.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class LightPinkColorClickListener implements View.OnClickListener {

	private VideoActivityLX activity;
	
	public LightPinkColorClickListener(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.check_isChangeColor(activity.colorView);
        activity.selectedColor = Color.rgb(255, 153, 204);
        SharedPreferences.Editor editor=VideoActivityLX.getPreferences(activity).edit();
        // The decimal RGB of rgb(255, 153, 204), alpha dropped: 16711680 + 39168 + 204 = 16751052.
        editor.putString("uColor", "16751052");
        editor.commit();
        VideoActivityLX.getFirstColorNotationView(activity).setBackgroundResource(R.drawable.mask_pink);
        VideoActivityLX.getSecondColorNotationView(activity).setBackgroundResource(R.drawable.mask_pink);

		
	}
	
}
