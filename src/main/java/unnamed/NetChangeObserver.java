/*
 * Forwards network connect and disconnect events to the application after the base observer has
 * handled them, passing the connection type through unchanged.
 */
package unnamed;

import com.lordetor.player.TMApplication;
import com.lordetor.player.netstate.TMNetChangeObserver;
import com.lordetor.player.netstate.TMNetWorkUtil;

public final class NetChangeObserver extends TMNetChangeObserver {
	private TMApplication application;
	
	public NetChangeObserver(TMApplication application) {
		this.application = application;
	}
	
	@Override
    public final void onConnect(TMNetWorkUtil.netType type) {
        super.onConnect(type);
        application.onConnect(type);
    }

    @Override
    public final void onDisConnect() {
        super.onDisConnect();
        application.onDisConnect();
    }

}
