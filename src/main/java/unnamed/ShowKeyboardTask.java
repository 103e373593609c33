package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * Shows or hides the soft keyboard for an EditText, depending on the action ("open" shows it).
 */
public final class ShowKeyboardTask extends TimerTask
{
	private final String action;
	private final EditText editText;

	public ShowKeyboardTask(EditText paramEditText, String paramString)
	{
		this.editText = paramEditText;
		this.action = paramString;
	}

	/**
	 * Runs on the Timer's thread. Any action other than "open" hides the keyboard.
	 */
	public final void run()
	{
		// For "open", flag 2 is SHOW_FORCED in InputMethodManager.
		InputMethodManager localInputMethodManager = (InputMethodManager)this.editText.getContext().getSystemService("input_method");
		if (this.action.equals("open"))
			localInputMethodManager.showSoftInput(this.editText, 2);
		else
			localInputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
	}
}
