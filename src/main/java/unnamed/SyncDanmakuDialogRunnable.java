/*
 * Builds and shows the warning dialog that asks to sync local danmaku and names the activity's
 * count of films. Cancel only dismisses it, and confirm hands off to SyncConfirmClickListener.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.MainActivity;

/**
 * 同步本地弹幕对话框
 */

public final class SyncDanmakuDialogRunnable implements Runnable {
	MainActivity activity;

	public SyncDanmakuDialogRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
				.setTitleText("需要同步本地弹幕")
				.setContentText("有" + MainActivity.getDanmakuCount(activity) + "部影片的弹幕需要联网同步哦！")
				.setCancelText("算了!")
				.setConfirmText("好的!")
				.showCancelButton(true)
				.setCancelClickListener(new DismissClickListener2(this))
				.setConfirmClickListener(new SyncConfirmClickListener(this));
		// The dialog is stored on the activity first and then shown through that stored reference.
		MainActivity.setSyncDialog(activity, dialog);
		MainActivity.getSyncDialog(activity).show();
	}
}
