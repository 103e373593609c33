/*
 * On click, stores the input method manager in the activity and marks the input as hidden. It
 * posts the keyboard hide after 10 ms and the send after 30 ms, so the hide is queued to run
 * first.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lordetor.player.video.VideoActivityLX;

// Hides the soft keyboard and then sends the typed danmaku
public final class SendButtonAltClickListener implements View.OnClickListener {
    /**
     * Package-visible so the posted tasks can reach the activity.
     */
    VideoActivityLX activity;
    public SendButtonAltClickListener(VideoActivityLX activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        VideoActivityLX.setInputMethodManager(activity,(InputMethodManager) activity.getSystemService("input_method"));
        new Handler().postDelayed(new HideKeyboardTaskB(this), 10L);
        new Handler().postDelayed(new SendDanmakuTask2(this), 30L);
        VideoActivityLX.setInputShowing(activity, false);
    }
}
