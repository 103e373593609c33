/*
 * On click, opens ChannelActivity for the category of the channel on the current page, passing its
 * cateId under the extra key "cataId", with request code 4 and a custom open/close animation pair.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lordetor.player.MainActivity;
import com.lordetor.player.R;
import com.lordetor.player.chealActivity.ChannelActivity;

public final class ChannelOpenListener implements View.OnClickListener {
	private MainActivity activity;
	
	public ChannelOpenListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent2 = new Intent(activity.getApplicationContext(), ChannelActivity.class);
		// The current index is written by PageChangeListener.onPageSelected, so this reads the
		// channel for the page the user last selected.
		int cataId = MainActivity.getChannelList(activity).get(MainActivity.getCurrentIndex(activity)).getCateId();
		intent2.putExtra("cataId", cataId);
		activity.startActivityForResult(intent2, 4);
		// Must come right after the start call to apply to this launch.
		activity.overridePendingTransition(R.anim.open_next, R.anim.close_next);
	}
}
