/*
 * Click listener that dismisses the dialog it was built with; the ApkInstaller argument is ignored
 * and only the dialog is stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lordetor.player.utils.ApkInstaller;

public final class DismissClickListener3
	implements View.OnClickListener
{
	private final Dialog dialog;

	public DismissClickListener3(ApkInstaller paramApkInstaller, Dialog paramDialog)
	{
		this.dialog = paramDialog;
	}

	public final void onClick(View paramView)
	{
		dialog.dismiss();
	}
}
