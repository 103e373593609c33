/*
 * Runnable that tells the listener's activity that the downloading adapter's data changed, so the
 * rows redraw.
 */
package unnamed;

final class RefreshAdapterRunnableOne implements Runnable {
	private TaskProgressListener owner;

	RefreshAdapterRunnableOne(TaskProgressListener listener) {
		this.owner = listener;
	}

	@Override
	public void run() {
		owner.activity.downloadingAdapter.notifyDataSetChanged();
	}
}
