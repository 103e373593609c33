/*
 * Click handler for one of four mutually exclusive bullet-comment type buttons. It shows the third
 * button as on and the other three as off, then saves type 4 under "uTanMuType" in the activity's
 * shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

public final class DanmuTypeFourClickListener implements View.OnClickListener {
	
	private VideoActivity activity;
	private final ImageButton firstButton;
	private final ImageButton secondButton;
	private final ImageButton thirdButton;
	private final ImageButton fourthButton;
	
	public DanmuTypeFourClickListener(VideoActivity activity, ImageButton firstButton, ImageButton secondButton,
			ImageButton thirdButton, ImageButton fourthButton) {
		this.activity = activity;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
	}

	@Override
	public void onClick(View v) {
		// Every background is reset on each click, so the previously active button is turned off
		// without the handler knowing which one it was.
		firstButton.setBackgroundResource(R.drawable.danmu_type_top_off);
		secondButton.setBackgroundResource(R.drawable.danmu_type_scroll_off);
		thirdButton.setBackgroundResource(R.drawable.danmu_type_bottom_on);
		fourthButton.setBackgroundResource(R.drawable.danmu_type_special_off);
		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		editor.putInt("uTanMuType", 4);
		// commit is synchronous, so the stored type is already 4 when onClick returns.
		editor.commit();
	}
}
