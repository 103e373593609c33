/*
 * Sends the same "callback_receiver_action" broadcast as RegisterCallback when unregistration
 * finishes, so a receiver cannot tell the two events apart from the action alone; the registration
 * id is not passed on.
 */
package unnamed;

import android.content.Intent;

import com.lordetor.player.TMApplication;
import com.umeng.message.IUmengUnregisterCallback;

public final class UnregisterCallback implements IUmengUnregisterCallback {
	private TMApplication application;
	
	public UnregisterCallback(TMApplication application) {
		this.application = application;
	}
	
	@Override
	public final void onUnregistered(String registrationId) {
		Intent intent = new Intent(
                "callback_receiver_action");
        application.sendBroadcast(intent);
	}
}
