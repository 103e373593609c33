/*
 * Turns clicks on navigation-drawer rows into actions chosen by row position. Rows 1, 2, 3 and 6
 * close the drawer and post a runnable 100 ms later that opens another screen through the shared
 * intent field. Row 4 shows a clear-cache confirmation, row 5 forces an update check, and row 7
 * opens the feedback screen. Position 0 and any other position do nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.MainActivity;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Shared with the Open*Runnable classes, each of which overwrites it when it runs; it stays
	 * null until the first one fires.
	 */
	Intent intent;
	/**
	 * Package-private so the helper listeners and runnables can reach the activity.
	 */
	MainActivity activity;

	public DrawerItemClickListener(MainActivity activity) {
		this.activity = activity;
		intent = null;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			switch (position) {
			case 1:
				MainActivity.getDrawerLayout(activity).closeDrawers();
				// A Handler created here binds to the UI thread's looper, so the posted runnable
				// also runs on the UI thread, 100 ms after the drawer starts closing.
				Handler handler = new Handler();
				handler.postDelayed(new OpenUserScRunnable(this), 100); 
				break;
			case 2:
				MainActivity.getDrawerLayout(activity).closeDrawers();
				Handler handler2 = new Handler();
				handler2.postDelayed(new OpenDownloadListRunnable(this), 100); 
				break;
			case 3:
				MainActivity.getDrawerLayout(activity).closeDrawers();
				Handler handler3 = new Handler();
				handler3.postDelayed(new OpenUserLSjl2Runnable(this), 100); 
				break;
			case 4:
				// Unlike the other rows, this one leaves the drawer open; the dialog is stored on
				// the activity and then shown through the stored reference.
				MainActivity.setClearCacheDialog(activity, new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)  
				       .setTitleText("确定删除缓存文件？")  
				       .setContentText("离线缓存也会一起删除哦！")
				       .setCancelText("算了!")
				       .setConfirmText("好的!")
				       .showCancelButton(true)
				       .setCancelClickListener(new DismissDialogListener(this))
				       .setConfirmClickListener(new ClearCacheConfirmListener(this)));
				MainActivity.getClearCacheDialog(activity).show();
				break;
			case 5:
				MainActivity.getDrawerLayout(activity).closeDrawers();
				// With the auto popup off, the check result reaches only UpdateResponseListener,
				// which shows either the update dialog or a toast.
				UmengUpdateAgent.setUpdateAutoPopup(false);
				UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
				UmengUpdateAgent.forceUpdate(activity);
				break;
			case 6:
				MainActivity.getDrawerLayout(activity).closeDrawers();
				Handler handler5 = new Handler();
				handler5.postDelayed(new OpenUserGywmRunnable(this), 100);
				break;
			case 7:
				MainActivity.getDrawerLayout(activity).closeDrawers();
				FeedbackAgent agent = new FeedbackAgent(activity);
				agent.startFeedbackActivity();
			default:
				break;
			}
	}
}
