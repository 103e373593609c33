/*
 * Posted by the drawer listener for row 6; it starts the UserGywmFragment class as an activity
 * through a fresh Intent stored in the listener's intent field.
 */
package unnamed;

import android.content.Intent;

import com.lordetor.player.framewidght.UserGywmFragment;

final class OpenUserGywmRunnable implements Runnable {
	private DrawerItemClickListener owner;

	OpenUserGywmRunnable(DrawerItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.intent = new Intent();
		owner.intent.setClass(owner.activity, UserGywmFragment.class);
		// Request code 6 comes back to the main activity with that screen's result.
		owner.activity.startActivityForResult(owner.intent, 6);
		
	}
}
