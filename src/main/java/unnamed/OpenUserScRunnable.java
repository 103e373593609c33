/*
 * Posted by the drawer listener for row 1; it starts the UserSCFragment class as an activity
 * through a fresh Intent stored in the listener's intent field.
 */
package unnamed;

import android.content.Intent;

import com.lordetor.player.framewidght.UserSCFragment;

final class OpenUserScRunnable implements Runnable {
	private DrawerItemClickListener owner;

	OpenUserScRunnable(DrawerItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.intent = new Intent();
		owner.intent.setClass(owner.activity, UserSCFragment.class);
		owner.activity.startActivity(owner.intent);
	}
}
