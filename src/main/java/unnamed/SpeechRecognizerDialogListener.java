/*
 * Puts speech recognition results into the danmaku input and reports recognition errors as short
 * toasts.
 */
package unnamed;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.JsonParser;
import com.lordetor.player.video.VideoActivity;

public final class SpeechRecognizerDialogListener implements
		RecognizerDialogListener {
	private VideoActivity activity;

	public SpeechRecognizerDialogListener(VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	/**
	 * 识别回调结果
	 */
	@Override
	public final void onResult(RecognizerResult results,
			boolean isLast) {
		// Every result is appended, partial or final, because isLast is not checked. The caret
		// then moves to the end of the accumulated text.
		String text = JsonParser.parseIatResult(results.getResultString());
		VideoActivity.getDanmakuInput(activity).append(text);
		VideoActivity.getDanmakuInput(activity).setSelection(VideoActivity.getDanmakuInput(activity).length());
		
		// A playing video is paused once recognized text arrives; a paused one is left alone.
		if (VideoActivity.getPlayer(activity).isPlaying()) {
			VideoActivity.pauseVideo(activity);
		}
	}

	/**
	 * 识别回调错误
	 */
	@Override
	public final void onError(SpeechError error) {
		// Shows the SDK's plain description of the error as a short toast.
		Common.showShortToast(error.getPlainDescription(true), activity);
	}
}
