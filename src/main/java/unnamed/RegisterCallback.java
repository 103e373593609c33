/*
 * After registration with the push service succeeds, sends an app-wide broadcast with the action
 * "callback_receiver_action"; the registration id is not put in the intent.
 */
package unnamed;

import android.content.Intent;

import com.lordetor.player.TMApplication;
import com.umeng.message.IUmengRegisterCallback;

public final class RegisterCallback implements IUmengRegisterCallback {
	private TMApplication application;
	
	public RegisterCallback(TMApplication application) {
		this.application = application;
	}
	
	@Override
	public final void onRegistered(String registrationId) {
		Intent intent = new Intent(
                "callback_receiver_action");
        application.sendBroadcast(intent);
	}
}
