/*
 * Posted by the drawer listener for row 3; it starts the UserLSjl2Fragment class as an activity
 * through a fresh Intent stored in the listener's intent field.
 */
package unnamed;

import android.content.Intent;

import com.lordetor.player.framewidght.UserLSjl2Fragment;

final class OpenUserLSjl2Runnable implements Runnable {
	private DrawerItemClickListener owner;

	OpenUserLSjl2Runnable(DrawerItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.intent = new Intent();
		owner.intent.setClass(owner.activity, UserLSjl2Fragment.class);
		owner.activity.startActivity(owner.intent);
	}

}
