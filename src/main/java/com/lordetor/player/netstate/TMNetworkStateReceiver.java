/*
 * A broadcast receiver for CONNECTIVITY_ACTION that passes each change to a static list of
 * TMNetChangeObserver objects. Observers join and leave through the static methods. Each received
 * change calls either onConnect with the current type or onDisConnect on every observer.
 */
package com.lordetor.player.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;

/** Receives connectivity changes and tells the registered observers whether the network is there. */
public class TMNetworkStateReceiver extends BroadcastReceiver {
	/**
	 * Static, so registrations last for the process and are shared by every receiver instance.
	 */
	private static final ArrayList<TMNetChangeObserver> observers = new ArrayList<TMNetChangeObserver>();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			return;
		}
		// Both values are read once per broadcast, so every observer hears the same state.
		boolean available = TMNetWorkUtil.isNetworkAvailable(context);
		TMNetWorkUtil.netType type = TMNetWorkUtil.getAPNType(context);
		// Iterates over a copy, so an observer may register or remove itself inside its callback
		// without breaking the loop.
		for (TMNetChangeObserver observer : new ArrayList<TMNetChangeObserver>(observers)) {
			if (available) {
				observer.onConnect(type);
			} else {
				observer.onDisConnect();
			}
		}
	}

	public static void registerObserver(TMNetChangeObserver observer) {
		// Registering the same observer twice has no effect, so it is called once per change.
		if (!observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public static void removeRegisterObserver(TMNetChangeObserver observer) {
		observers.remove(observer);
	}
}
