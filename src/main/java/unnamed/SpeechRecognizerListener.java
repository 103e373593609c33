/*
 * Receives the speech recognizer's callbacks for the video screen. Start, end, volume and error
 * events become short toasts. Each recognised result is parsed from its JSON by JsonParser and
 * appended to the danmaku input box.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.JsonParser;
import com.lordetor.player.video.VideoActivity;

public final class SpeechRecognizerListener implements RecognizerListener
{
	private VideoActivity activity;

	public SpeechRecognizerListener(VideoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onBeginOfSpeech()
	{
		Common.showShortToast("开始说话", activity);
	}

	@Override
	public final void onError(SpeechError error)
	{
		Common.showShortToast(error.getPlainDescription(true), activity);
	}

	@Override
	public final void onEndOfSpeech()
	{
		Common.showShortToast("结束说话", activity);
	}

	@Override
	public final void onResult(RecognizerResult results, boolean isLast)
	{
		Log.d("xunfei", results.getResultString());
		String text = JsonParser.parseIatResult(results.getResultString());
		// Text is appended rather than replaced, and isLast is not checked, so every result adds
		// to what is already in the box. The cursor is then moved to the end.
		VideoActivity.getDanmakuInput(activity).append(text);
		VideoActivity.getDanmakuInput(activity).setSelection(
				VideoActivity.getDanmakuInput(activity).length());

		Common.showShortToast("end22", activity);
	}

	@Override
	public final void onVolumeChanged(int volume)
	{
		// A toast is shown on every volume change, so toasts repeat while the user speaks.
		Common.showShortToast("当前正在说话，音量大小：" + volume, activity);
	}

	@Override
	public final void onEvent(int eventType, int arg1, int arg2, Bundle obj)
	{
	}
}
