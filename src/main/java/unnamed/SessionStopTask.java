/*
 * Keeps one u.aly.k object and calls its a() when this task's a() runs.
 */
package unnamed;

public final class SessionStopTask extends com.umeng.analytics.g {
	private u.aly.k task;
	
	public SessionStopTask(u.aly.k task) {
		this.task = task;
	}

	@Override
	public void a() {
		task.a();
	}

}
