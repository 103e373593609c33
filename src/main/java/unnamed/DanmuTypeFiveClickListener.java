/*
 * Click handler for one of four mutually exclusive bullet-comment type buttons. It shows the first
 * button as on and the other three as off, then saves type 5 under "uTanMuType" in the activity's
 * shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

public final class DanmuTypeFiveClickListener implements View.OnClickListener {

	private VideoActivity activity;
	private final ImageButton firstButton;
	private final ImageButton secondButton;
	private final ImageButton thirdButton;
	private final ImageButton fourthButton;
	
	public DanmuTypeFiveClickListener(VideoActivity activity, ImageButton firstButton, ImageButton secondButton,
			ImageButton thirdButton, ImageButton fourthButton) {
		this.activity = activity;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
	}
	
	@Override
	public void onClick(View v) {
		// All four backgrounds are set on every click, so whichever button was on before is
		// switched off without tracking which one it was.
		firstButton.setBackgroundResource(R.drawable.danmu_type_top_on);
		secondButton.setBackgroundResource(R.drawable.danmu_type_scroll_off);
		thirdButton.setBackgroundResource(R.drawable.danmu_type_bottom_off);
		fourthButton.setBackgroundResource(R.drawable.danmu_type_special_off);
		SharedPreferences.Editor editor = VideoActivity.getSharedPrefs(activity).edit();
		editor.putInt("uTanMuType", 5);
		// commit writes synchronously, so the new type is stored before onClick returns.
		editor.commit();
	}
}
