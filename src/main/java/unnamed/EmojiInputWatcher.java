/*
 * Watches an input field and reverts two-character insertions that EmojiFilter.containsEmoji
 * rejects. It restores the text saved before the change and shows a toast. The lock flag, kept on
 * the activity, stops the watcher's own setText from being treated as user input.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.EmojiFilter;
import com.lordetor.player.video.VideoActivityLX;

public final class EmojiInputWatcher implements TextWatcher {
    private VideoActivityLX activity;

    public EmojiInputWatcher(VideoActivityLX activity) {
        this.activity = activity;
    }

    /**
     * Left empty on purpose; all the work happens in the before and on callbacks.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // When locked, this change came from the setText below. The else branch clears the lock,
        // and that call does no further checking.
        if (!VideoActivityLX.isInputLocked(this.activity)) {
            // Only insertions of exactly two characters are checked. If the user inserts two
            // characters at start 5, the substring from 5 to 7 is tested. When containsEmoji
            // returns false for it, the text is reverted.
            if (count == 2 && !EmojiFilter.containsEmoji(charSequence.toString().substring(start, start + 2))) {
                // The lock must be set before setText, because setText fires these callbacks again
                // on the same watcher.
                VideoActivityLX.setInputLocked(this.activity, true);
                VideoActivityLX.getInputEditText(this.activity).setText(VideoActivityLX.getLastInput(this.activity));
                VideoActivityLX.getInputEditText(this.activity).invalidate();
                // The cursor is moved to the end of the restored text only when it is longer than
                // one character.
                if (VideoActivityLX.getInputEditText(this.activity).getText().length() > 1) {
                    Selection.setSelection(VideoActivityLX.getInputEditText(this.activity).getText(),
                            VideoActivityLX.getInputEditText(this.activity).getText().length());
                }
                Common.showShortToast("不支持表情输入", this.activity);
            }
        } else {
            VideoActivityLX.setInputLocked(this.activity, false);
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int charCount, int after) {
        // The text is saved only while unlocked, so the restore itself never overwrites the saved
        // value.
        if (!VideoActivityLX.isInputLocked(this.activity)) {
            VideoActivityLX.setLastInput(this.activity, charSequence.toString());
        }

    }
}
