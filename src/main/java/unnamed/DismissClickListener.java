/*
 * A SweetAlertDialog click listener that dismisses whichever dialog reports the click, so one
 * instance can serve many dialogs.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.KeyFlowActivity;

	public final class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {

			public DismissClickListener(KeyFlowActivity activity) {

			}
			/**
			 * 点击后关闭对话框
			 */
			@Override
			public final void onClick(SweetAlertDialog dlg) {
				dlg.dismiss();
			}
		};
