/*
 * Runnable that tells the listener's activity that the downloading adapter's data changed, so the
 * rows redraw.
 */
package unnamed;

final class RefreshAdapterRunnableTwo implements Runnable {
	private TaskProgressListener owner;

	RefreshAdapterRunnableTwo(TaskProgressListener listener) {
		this.owner = listener;
	}

	@Override
	public void run() {
		owner.activity.downloadingAdapter.notifyDataSetChanged();
	}
}
