// Stand-in for the YouTui share SDK's embedded Volley RequestQueue: Volley's (com.mcxiaoke.volley) queue.
package cn.pelrito.ytcore.util;

import com.android.volley.Cache;
import com.android.volley.Network;

public class RequestQueue extends com.android.volley.RequestQueue {
	public RequestQueue(Cache cache, Network network) {
		super(cache, network);
	}

	public interface RequestFilter extends com.android.volley.RequestQueue.RequestFilter {
		boolean apply(Request<?> request);

		default boolean apply(com.android.volley.Request<?> request) {
			return request instanceof Request && apply((Request<?>) request);
		}
	}
}
