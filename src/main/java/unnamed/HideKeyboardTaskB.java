/*
 * Hides the soft keyboard for the video activity's input field through the stored input method
 * manager. SendButtonAltClickListener posts it ahead of the send task.
 */
package unnamed;

import com.lordetor.player.video.VideoActivityLX;

final class HideKeyboardTaskB implements Runnable {
    private SendButtonAltClickListener listener;
    HideKeyboardTaskB(SendButtonAltClickListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        VideoActivityLX.getInputMethodManager(listener.activity).hideSoftInputFromWindow(VideoActivityLX.getInputEditText(listener.activity)
                .getWindowToken(), 0);
    }
}
