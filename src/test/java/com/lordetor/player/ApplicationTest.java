package com.lordetor.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
	@Test
	public void applicationSetsUpAndFollowsTheNetwork() {
		TMApplication app = (TMApplication) RuntimeEnvironment.getApplication();
		assertSame(app, TMApplication.getApplication());
		assertTrue(ImageLoader.getInstance().isInited());
		assertNotNull(app.list);
		assertFalse(app.isNetworkAvailable());

		// the manifest's connectivity receiver tells the observer onCreate registered
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(app.isNetworkAvailable());
	}
}
