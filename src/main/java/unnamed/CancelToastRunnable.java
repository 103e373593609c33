/*
 * Runnable that cancels the shared CustomToast instance whenever it runs.
 */
package unnamed;

import com.lordetor.player.framewidght.CustomToast;

public final class CancelToastRunnable implements Runnable {
	@Override
	public void run() {
		CustomToast.getInstance().cancel();
	}
}
