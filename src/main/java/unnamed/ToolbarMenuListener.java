/*
 * Handles toolbar menu clicks: the m_flow item starts the UserSSFragment class as an activity, and
 * every item, handled or not, returns true so the click counts as consumed.
 */
package unnamed;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.lordetor.player.MainActivity;
import com.lordetor.player.R;
import com.lordetor.player.framewidght.UserSSFragment;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
	
	/**
	 * Holds the most recent Intent built for m_flow; it stays null until that item is first
	 * clicked.
	 */
	private Intent intent;
	private MainActivity activity;
	
	public ToolbarMenuListener(MainActivity activity) {
		this.activity = activity;
		intent = null;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.m_flow:
			intent = new Intent();
			intent.setClass(activity, UserSSFragment.class);
			activity.startActivity(intent);
			break;

		default:
			break;
		}
		return true;
	}

}
