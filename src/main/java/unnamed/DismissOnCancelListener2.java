/*
 * Cancel listener that dismisses the dialog stored at construction, whichever DialogInterface is
 * passed to onCancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Dialog 取消事件监听器。
 */
public final class DismissOnCancelListener2
	implements DialogInterface.OnCancelListener
{
	private final Dialog dialog;

	public DismissOnCancelListener2(Dialog paramDialog)
	{
		this.dialog = paramDialog;
	}

	public final void onCancel(DialogInterface paramDialogInterface)
	{
		// 当该Dialog被取消时隐藏。
		dialog.dismiss();
	}
}
