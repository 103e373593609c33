/*
 * Timer task that toggles the soft keyboard for the activity's input field. It uses the
 * InputMethodManager from that field's context.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.lordetor.player.video.VideoActivityLX;

import java.util.TimerTask;

public final class ShowKeyboardTask3 extends TimerTask {
    private VideoActivityLX activity;

    public ShowKeyboardTask3(VideoActivityLX activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // TimerTask.run executes on the Timer's background thread, not on the UI thread.
        final InputMethodManager inputMethodManager = (InputMethodManager) VideoActivityLX.getInputEditText(activity).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput switches the keyboard to its opposite state: it is shown if hidden and
        // hidden if shown.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
