/*
 * Reverts the danmaku input when exactly two characters are inserted at once and
 * EmojiFilter.containsEmoji returns false for them; it restores the text saved before the change
 * and shows a toast. Single characters and longer insertions are never checked. beforeTextChanged
 * saves each pre-change text. A reject flag held on the activity makes the callbacks fired by the
 * restoring setText neither overwrite that saved text nor revert again.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.EmojiFilter;
import com.lordetor.player.video.VideoActivity;

public final class EmojiTextWatcher implements TextWatcher {
	private VideoActivity activity;
	
	public EmojiTextWatcher(VideoActivity a) {
		activity = a;
	}
	// Disallow emoji
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!VideoActivity.isEmojiRejectFlag(activity)) {
			if (count == 2) {
				if (!EmojiFilter.containsEmoji(s.toString().substring(start, start + 2))) {
					// Set before setText so the change callbacks it fires see the flag; the next
					// onTextChanged clears it again.
					VideoActivity.setEmojiRejectFlag(activity, true);
					VideoActivity.getDanmakuInput(activity).setText(VideoActivity.getLastInputText(activity));
					VideoActivity.getDanmakuInput(activity).invalidate();
					// With zero or one characters, the cursor is not moved to the end.
					if (VideoActivity.getDanmakuInput(activity).getText().length() > 1)
						Selection.setSelection(VideoActivity.getDanmakuInput(activity).getText(), VideoActivity.getDanmakuInput(activity).getText().length());
					Common.showShortToast("不支持表情输入", activity);
				}
			}
		} else
			VideoActivity.setEmojiRejectFlag(activity, false);
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (!VideoActivity.isEmojiRejectFlag(activity))
			VideoActivity.setLastInputText(activity, s.toString());
	}
}
