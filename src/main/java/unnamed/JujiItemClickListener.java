/*
 * On click, sends the position given to the constructor to the supplied Handler as a new Message's
 * arg1, so the handler learns which ListItemNetImageAdapterJuji row was tapped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lordetor.player.adapter.ListItemNetImageAdapterJuji;

public final class JujiItemClickListener implements View.OnClickListener {
	private int position;
	private Handler handler;
	public JujiItemClickListener(ListItemNetImageAdapterJuji listItemNetImageAdapterJuji, int i, int position,
			Handler handler) {
		this.position = position;
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		msg.arg1 = position;
		handler.sendMessage(msg);
	}
}
