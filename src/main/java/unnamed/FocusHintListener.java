/*
 * Focus listener for EditText views that parks the hint in the view's tag and blanks it on focus,
 * then restores it from the tag on focus loss; the hint must be non-null when focus arrives.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class FocusHintListener
	implements View.OnFocusChangeListener
{
	public final void onFocusChange(View paramView, boolean paramBoolean)
	{
		EditText localEditText = (EditText)paramView;
		if (paramBoolean)
		{
			localEditText.setTag(localEditText.getHint().toString());
			localEditText.setHint("");
			return;
		}
		localEditText.setHint(localEditText.getTag().toString());
	}
}
