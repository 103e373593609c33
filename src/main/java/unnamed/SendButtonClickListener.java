/*
 * On click, marks the input as hidden and stores the input method manager in the activity. It then
 * posts the keyboard hide at 10 ms and the playback resume at 30 ms, and both Handlers bind to the
 * looper of the thread that handled the click.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lordetor.player.video.VideoActivityLX;

// Hides the soft keyboard and then resumes playback
public final class SendButtonClickListener implements View.OnClickListener {
    VideoActivityLX activity;
    public SendButtonClickListener(VideoActivityLX activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        VideoActivityLX.setInputShowing(activity, false);
        VideoActivityLX.setInputMethodManager(activity, (InputMethodManager) activity.getSystemService("input_method"));
        new Handler().postDelayed(new HideKeyboardTaskA(this), 10L);
        new Handler().postDelayed(new ResumePlaybackTask(this), 30L);
    }
}
