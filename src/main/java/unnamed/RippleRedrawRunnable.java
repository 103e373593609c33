/*
 * Runnable that invalidates its RippleView, so the view is redrawn wherever the runnable is run or
 * posted.
 */
package unnamed;

import com.lordetor.player.utils.RippleView;

public final class RippleRedrawRunnable
	implements Runnable
{
	private RippleView view;

	public RippleRedrawRunnable(RippleView paramRippleView)
	{
		this.view = paramRippleView;
	}

	public final void run()
	{
		view.invalidate();
	}
}
