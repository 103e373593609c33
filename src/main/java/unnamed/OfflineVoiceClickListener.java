/*
 * Click handler that only shows a short toast telling the user voice input cannot be used in
 * offline mode; nothing else happens on click.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivityLX;

public final class OfflineVoiceClickListener implements View.OnClickListener {
    private VideoActivityLX activity;

    public OfflineVoiceClickListener(VideoActivityLX activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Common.showShortToast("离线模式不能使用语音哦", this.activity);
    }
}
