/*
 * When a() runs, calls the no-argument a() on the object that u.aly.l.a(manager) returns.
 */
package unnamed;

public final class ShutdownTask extends com.umeng.analytics.g {
	private u.aly.l manager;

	public ShutdownTask(u.aly.l manager) {
		this.manager = manager;
	}

	@Override
	public void a() {
		u.aly.l.a(manager).a();
	}
}
