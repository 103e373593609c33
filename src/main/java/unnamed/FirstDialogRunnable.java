/*
 * Wraps Common.showFirstDialog in a Runnable so it can be scheduled, passing the main activity's
 * dialog layout and background colour resource.
 */
package unnamed;

import com.lordetor.player.MainActivity;
import com.lordetor.player.utils.Common;
import com.lordetor.player.R;

//第一次运行
public final class FirstDialogRunnable implements Runnable {
	private MainActivity activity;
	
	public FirstDialogRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Common.showFirstDialog(activity, R.layout.mainactivity_dialog, R.color.first_dialog_bg);
	}
}
