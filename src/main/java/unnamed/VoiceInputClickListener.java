package unnamed;

import android.view.View;

import com.lordetor.player.R;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

/**
 * Requests voice input.
 * Shows the recognizer dialog or listens directly, depending on a preference.
 *
 */
public final class VoiceInputClickListener implements View.OnClickListener {
	private VideoActivity activity;
	
	public VoiceInputClickListener(VideoActivity a) { activity = a; }
	
	@Override
	public final void onClick(View v) {
		VideoActivity.getDanmakuInput(activity).setText(null); // Clear the input
		activity.setParam(); // Set the params each time.
		boolean isShowDialog = VideoActivity.getPreferences(activity).getBoolean(activity.getString(R.string.pref_key_iat_show), true);
		if (isShowDialog) {
			// Show dialog
			VideoActivity.getVoiceDialog(activity).setListener(VideoActivity.getVoiceListener(activity));
			VideoActivity.getVoiceDialog(activity).show();
			Common.showShortToast(activity.getString(R.string.text_begin), activity);
		} else {
			// Don't show dialog
			activity.voiceErrorCode = VideoActivity.getVoiceRecognizer(activity).startListening(VideoActivity.getVoiceRecognizerListener(activity));
			if (activity.voiceErrorCode != 0)
				Common.showShortToast("听写失败,错误码：" + activity.voiceErrorCode, activity);
			else
				Common.showShortToast(activity.getString(R.string.text_begin), activity);
		}
	}
}
