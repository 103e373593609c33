/*
 * Stops VideoService playback when the call state is 1 (ringing) or 2 (off-hook), using
 * TelephonyManager's values. Idle and other states do nothing, so nothing here restarts playback
 * after the call.
 */
package unnamed;

import android.telephony.PhoneStateListener;

import com.lordetor.player.video.VideoService;

public final class PausePhoneStateListener extends PhoneStateListener {
    private VideoService service;

    public PausePhoneStateListener(VideoService service) {
        this.service = service;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case 1:
            case 2:
                if (this.service.isPlaying()) {
                    this.service.stop();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
