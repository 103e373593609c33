/*
 * Click listener that dismisses its dialog only while that dialog is showing, so a click after it
 * is hidden does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissIfShowingClickListener
	implements View.OnClickListener
{
	private final Dialog dialog;

	public DismissIfShowingClickListener(Dialog paramDialog)
	{
		this.dialog = paramDialog;
	}

	public final void onClick(View paramView)
	{
		if (this.dialog.isShowing())
			this.dialog.dismiss();
	}
}
