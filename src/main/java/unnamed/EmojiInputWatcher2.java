package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.EmojiFilter;
import com.lordetor.player.video.VideoActivity;

/**
 * 弹幕输入框的文本监听器，用于拦截表情输入
 */
public final class EmojiInputWatcher2 implements TextWatcher {

	/**
	 * 本类的宿主窗体
	 */
	private VideoActivity activity;

	/**
	 * 本类的唯一构造器
	 * @param activity 本类的宿主窗体
	 */
	public EmojiInputWatcher2(VideoActivity activity) {
		this.activity = activity;
	}

	/**
	 * @param s      当前的内容
	 * @param start  变化的起始位置
	 * @param before 被替换的字符数
	 * @param count  新增的字符数
	 * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// 一次新增两个字符时按表情过滤规则检查，不通过则恢复修改前的文本；恢复引起的这次回调被跳过
		if (!VideoActivity.isIgnoringChange(activity)) {
			// A character outside the Basic Multilingual Plane arrives as two UTF-16 chars, so
			// count is 2 and substring(start, start + 2) covers it. The text is reverted when
			// EmojiFilter.containsEmoji returns false for those two chars.
			if (count == 2
					&& !EmojiFilter.containsEmoji(s.toString().substring(start,
							start + 2))) {
				// The flag is set before setText because setText calls this watcher again
				// synchronously. That call skips both saving and checking, then clears the flag.
				VideoActivity.setIgnoringChange(activity, true);
				VideoActivity.getInputEditText(activity).setText(
						VideoActivity.getPreviousText(activity));
				VideoActivity.getInputEditText(activity).invalidate();
				// The cursor moves to the end of the restored text only when that text is longer
				// than one character.
				if (VideoActivity.getInputEditText(activity).getText().length() > 1) {
					Selection.setSelection(VideoActivity.getInputEditText(activity)
							.getText(), VideoActivity.getInputEditText(activity)
							.getText().length());
				}
				Common.showShortToast("不支持表情输入", activity);
			}

		} else {
			VideoActivity.setIgnoringChange(activity, false);
		}
	}

	/**
	 * @param s     修改前的内容
	 * @param start 变化的起始位置
	 * @param count 将被替换的字符数
	 * @param after 将新增的字符数
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		if (!VideoActivity.isIgnoringChange(activity)) {
			// The pre-change text saved here is what onTextChanged restores. It is not overwritten
			// while a revert is in progress.
			VideoActivity.setPreviousText(activity, s.toString());
		}
	}

	/**
	 * @param s 修改后的内容
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public final void afterTextChanged(Editable s) {

	}

}
