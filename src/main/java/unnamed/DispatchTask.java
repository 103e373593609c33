/*
 * Holds a manager and a message, and when a() runs, passes the message to the object that the
 * static u.aly.l.a(manager) returns.
 */
package unnamed;

public final class DispatchTask extends com.umeng.analytics.g {
	private u.aly.l manager;
	private u.aly.q message;

	public DispatchTask(u.aly.l manager, u.aly.q t) {
		this.manager = manager;
		this.message = t;
	}
	
	@Override
	public void a() {
		u.aly.l.a(manager).a(message);
	}
}
