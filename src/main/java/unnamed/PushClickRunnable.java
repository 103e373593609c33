/*
 * Runs on the main looper for custom push messages that the feedback handler did not take. It
 * records a click for the message through UTrack using the application context, then shows the
 * message's custom payload in a long toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

final class PushClickRunnable implements Runnable {
	private PushMessageHandler owner;
	
	private final UMessage message;
	private final Context context;
	

	PushClickRunnable(PushMessageHandler owner, UMessage msg, Context context) {
		this.owner = owner;
		this.message = msg;
		this.context = context;
	}
	
	@Override
	public final void run() {
		UTrack.getInstance(owner.application.getApplicationContext())
				.trackMsgClick(message, false);
		Toast.makeText(context, message.custom, Toast.LENGTH_LONG).show();
		
	}
}
