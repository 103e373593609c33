/*
 * Logs the speech recognizer's init result code. A non-zero code is shown to the user in a short
 * toast with the number; code 0 passes silently.
 */
package unnamed;

import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

public final class SpeechInitListener implements InitListener {
	private VideoActivity activity;

	public SpeechInitListener(VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onInit(int code) {
		Log.d("xunfei", "SpeechRecognizer init() code = " + code);
		if (code != 0) {
			Common.showShortToast("初始化失败,错误码：" + code, activity);
		}
	}
}
