package unnamed;

import com.lordetor.player.MainActivity;
import com.lordetor.player.utils.Common;

//第一次运行
public final class FirstDialogRunnable implements Runnable {
	private MainActivity activity;
	
	public FirstDialogRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Common.showFirstDialog(activity, 2130903126, 2131165256);
	}
}
