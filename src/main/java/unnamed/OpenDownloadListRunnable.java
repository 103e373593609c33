/*
 * Posted by the drawer listener for row 2; it starts DownloadListActivity without asking for a
 * result, storing a fresh Intent in the listener's shared intent field.
 */
package unnamed;

import android.content.Intent;

import com.lordetor.player.down.DownloadListActivity;

final class OpenDownloadListRunnable implements Runnable {
	private DrawerItemClickListener owner;

	OpenDownloadListRunnable(DrawerItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.intent = new Intent();
		owner.intent.setClass(owner.activity, DownloadListActivity.class);
		owner.activity.startActivity(owner.intent);
	}

}
