/*
 * Records a single event with its delay in the request's event log, then finishes that log,
 * passing this runnable's own toString() value.
 */
package unnamed;

import cn.pelrito.ytcore.util.Request;

public final class RequestRunnable implements Runnable {
	
	private Request request;
	
	private final String message;
	
	private final long delayMillis;
	
	public RequestRunnable(Request request, String message, long delayMillis){
		this.request = request;
		this.message = message;
		this.delayMillis = delayMillis;
	}
	
	@Override
	public final void run(){
		Request.getEventLog(request).add(message,delayMillis);
		Request.getEventLog(request).finish(toString());
	}
}
