/*
 * Switches the episode grid to another episode group picked from a dialog list. When the picked
 * position differs from the current group index, it records the new index, shows the group's range
 * text, rebuilds grid data for every episode number in that range, and sets a new adapter. The
 * dialog is dismissed in every case, including when the current group is picked again.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lordetor.player.adapter.JuJiGridAdapter;
import com.lordetor.player.utils.VideoGirdData;
import com.lordetor.player.video.VideoActivity;

public final class EpisodeGroupItemClickListener implements AdapterView.OnItemClickListener {
	
	private VideoActivity activity;
	private final Dialog dialog;
	
	public EpisodeGroupItemClickListener(VideoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (VideoActivity.getCurrentJuJiIndex(activity) != position) {
			VideoActivity.setCurrentJuJiIndex(activity, position);
			activity.juJiRangeText.setText(VideoActivity.getJujiRanges(activity).get(VideoActivity.getCurrentJuJiIndex(activity)));
			VideoActivity.getVideoGridList(activity).clear();
			// Range text has the form "start-end"
			String rangeStr = VideoActivity.getJujiRanges(activity).get(VideoActivity.getCurrentJuJiIndex(activity));
			String spliteRange[] = rangeStr.split("-");
			// A range without "-" throws ArrayIndexOutOfBoundsException and a non-number throws
			// NumberFormatException; if start exceeds end, the grid ends up empty.
			int startPage = Integer.parseInt(spliteRange[0]);
			int lastPage = Integer.parseInt(spliteRange[1]);
			int select_ji = 0;
			for (int i = startPage; i <= lastPage; i++) {
				VideoGirdData videoGrid = new VideoGirdData();
				videoGrid.setID(i + "");
				videoGrid.setVStr(i + "");
				if (i == startPage) {
					videoGrid.setVido_select_page(VideoActivity.getVideoSelectPage(activity));
					if (VideoActivity.getVideoSelectPage(activity) == VideoActivity.getCurrentJuJiIndex(activity) + 1) {
						videoGrid.setIsSelectJuji(VideoActivity.getSelectedPosition(activity));
					}
				}
				select_ji = select_ji + 1;
				// Selection marks appear only when the selected page is this group (page equals
				// index + 1). select_ji counts from 1 within the group, so with range "11-20" and
				// selected position 3, episode 13 gets "true" and the rest get "false".
				if (VideoActivity.getVideoSelectPage(activity) == VideoActivity.getCurrentJuJiIndex(activity) + 1) {
					if (select_ji == VideoActivity.getSelectedPosition(activity)) {
						videoGrid.setIsSelect("true");
					} else {
						videoGrid.setIsSelect("false");
					}
				}
				VideoActivity.getVideoGridList(activity).add(videoGrid);
			}
			Log.d("sds1", VideoActivity.getVideoGridList(activity).toString());
			VideoActivity.setJuJiAdapter(activity, new JuJiGridAdapter(activity, VideoActivity.getVideoGridList(activity)));
			VideoActivity.getJujiGridView(activity).setAdapter(VideoActivity.getJuJiAdapter(activity));
		}
		dialog.dismiss();
	}
}
