/*
 * Confirm handler of the danmaku sync prompt. It shows a progress dialog that cannot be cancelled,
 * starts the bar-color timer, lists the download folder and sends message 100012 at once to start
 * the queue.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.MainActivity;

import java.io.File;

final class SyncConfirmClickListener implements SweetAlertDialog.OnSweetClickListener {
	SyncDanmakuDialogRunnable owner;

	SyncConfirmClickListener(SyncDanmakuDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		MainActivity activity = owner.activity;
		MainActivity.setProgressDialog(activity, new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
				.setTitleText("正在同步"));
		MainActivity.getProgressDialog(activity).show();
		MainActivity.getProgressDialog(activity).setCancelable(false);
		new SyncCountDownTimer(this, 5600, 10000).start();
		File dir = new File(MainActivity.getDownloadPath(owner.activity));
		// File.list returns null when the path is not a directory or cannot be read, and that null
		// is stored as it is.
		MainActivity.setFileList(owner.activity, dir.list());
		MainActivity.getHandler(owner.activity).sendEmptyMessageDelayed(100012, 0);//发延时消息
		sweetAlertDialog.dismiss();
	}
}
