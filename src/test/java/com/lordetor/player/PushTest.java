/*
 * Builds a push message as the push SDK delivers it and hands it to the message handler the
 * application registered on PushAgent. It then checks that exactly one notification is shown,
 * built from the app's own layout and carrying the message's title and text. Sending the
 * notification's content intent must end in a toast with the message's custom text.
 */
package com.lordetor.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	@Test
	public void pushedMessageShowsTheAppsNotificationAndItsClickRunsTheAppsAction() throws Exception {
		TMApplication app = (TMApplication) RuntimeEnvironment.getApplication();
		UMessage msg = new UMessage();
		msg.builder_id = 1;
		msg.title = "新片上线";
		msg.text = "快来看看";
		// go_custom picks the custom action, whose text is msg.custom.
		msg.after_open = "go_custom";
		msg.custom = "活动开始了";
		// as the push SDK hands a message to the handler the application registered
		PushAgent.getInstance(app).getMessageHandler().handleMessage(app, msg);

		List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, shown.size());
		Notification n = shown.get(0);
		assertEquals(R.layout.notification_view, n.contentView.getLayoutId());
		// apply inflates the remote layout into real views so their texts can be read.
		View v = n.contentView.apply(app, new FrameLayout(app));
		assertEquals("新片上线", ((TextView) v.findViewById(R.id.notification_title)).getText().toString());
		assertEquals("快来看看", ((TextView) v.findViewById(R.id.notification_text)).getText().toString());

		n.contentIntent.send();
		// Runs what sending the intent queued on the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("活动开始了", ShadowToast.getTextOfLatestToast());
	}
}
