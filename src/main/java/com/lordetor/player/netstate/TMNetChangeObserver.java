package com.lordetor.player.netstate;

/** Told by TMNetworkStateReceiver when the network comes or goes; the defaults do nothing. */
public class TMNetChangeObserver {
	public void onConnect(TMNetWorkUtil.netType type) {
	}

	public void onDisConnect() {
	}
}
