/*
 * Timer task that, each time it runs, sends an empty message (code 0) to the card view's
 * redrawHandler, so the redraw runs on that handler's thread and not the Timer's.
 */
package unnamed;

import com.lordetor.player.ui.ExchageCarldView;

import java.util.TimerTask;

public final class CardViewRefreshTask extends TimerTask {
	private ExchageCarldView cardView;

	public CardViewRefreshTask(ExchageCarldView cardView) {
		this.cardView = cardView;
	}

	@Override
	public final void run() {
		cardView.redrawHandler.sendEmptyMessage(0);
	}
}
