/*
 * Hides the soft keyboard for the video activity's text input, using the input method manager that
 * SendButtonClickListener stored before posting this task.
 */
package unnamed;

import com.lordetor.player.video.VideoActivityLX;

final class HideKeyboardTaskA implements Runnable {
    private SendButtonClickListener listener;
    HideKeyboardTaskA(SendButtonClickListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        VideoActivityLX.getInputMethodManager(listener.activity).hideSoftInputFromWindow(VideoActivityLX.getInputEditText(listener.activity)
                .getWindowToken(), 0);
    }
}
