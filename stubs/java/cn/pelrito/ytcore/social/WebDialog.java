// Stand-in for the YouTui share SDK's WebDialog: the web sign-in dialog of a platform, with its loading progress dialog.
package cn.pelrito.ytcore.social;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

public class WebDialog extends Dialog {
	private final ProgressDialog progressDialog;
	private boolean closed;

	public interface OnAfterRequest {
		void onAfterRequest(Bundle values);
	}

	public WebDialog(Context context) {
		super(context);
		progressDialog = new ProgressDialog(context);
	}

	/** Cancelling closes the dialog and its progress dialog. */
	public static void handleCancel(WebDialog w) {
		w.closed = true;
		w.progressDialog.dismiss();
		w.dismiss();
	}

	public static boolean isClosed(WebDialog w) { return w.closed; }
	public static Dialog getProgressDialog(WebDialog w) { return w.progressDialog; }
}
