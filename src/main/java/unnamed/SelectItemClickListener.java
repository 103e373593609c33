package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lordetor.player.video.VideoActivity;

/**
 * Selects text from the popup.
 */
public final class SelectItemClickListener implements AdapterView.OnItemClickListener {
	private VideoActivity activity;
	
	public SelectItemClickListener(VideoActivity a) {
		activity = a;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// set the text to be the item's contents
		VideoActivity.getDanmakuInput(activity).setText((CharSequence) VideoActivity.getSelectItems(activity).get(position));
		VideoActivity.getFirstPopup(activity).dismiss();
	}
}
