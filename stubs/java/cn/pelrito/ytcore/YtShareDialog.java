// Stand-in for the YouTui share SDK's YtShareDialog: a dialog of the share, dismissed by its listener.
package cn.pelrito.ytcore;

import android.app.Dialog;
import android.content.Context;

public class YtShareDialog extends Dialog {
	public YtShareDialog(Context context) {
		super(context);
	}
}
