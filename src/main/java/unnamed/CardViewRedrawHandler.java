/*
 * dispatchMessage is overridden, so every message, whatever its code, becomes a layout request on
 * the held card view, made on this handler's looper thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lordetor.player.ui.ExchageCarldView;

public final class CardViewRedrawHandler extends Handler {
	private ExchageCarldView cardView;

	public CardViewRedrawHandler(ExchageCarldView cardView) {
		this.cardView = cardView;
	}

	@Override
	public final void dispatchMessage(Message msg) {
		cardView.requestLayout();
	}

}
