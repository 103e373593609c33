/*
 * Binds two parallel lists by index: groups.get(i) is a video and tasks.get(i) holds its segments,
 * so both must keep the same length and order. Group rows show the title and quality. Child rows
 * show the segment's place in its video, the percent done, the sizes in K and a state word.
 */
package com.lordetor.player.down;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordetor.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloading tab: one group per video (title, quality) with its unfinished segments as
 * children (progress bar, size, state). Holds the screen's lists by reference.
 */
public class DownloadingAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final List<VideoDownList> groups;
	private final List<ArrayList<DownloadTask>> tasks;

	/** mode: 0 from the only caller; it changes nothing. */
	public DownloadingAdapter(Context context, int mode, List<VideoDownList> groups, List<ArrayList<DownloadTask>> tasks) {
		this.context = context;
		this.groups = groups;
		this.tasks = tasks;
	}

	@Override
	public int getGroupCount() { return groups.size(); }
	@Override
	public int getChildrenCount(int group) { return tasks.get(group).size(); }
	@Override
	public Object getGroup(int group) { return groups.get(group); }
	@Override
	public Object getChild(int group, int child) { return tasks.get(group).get(child); }
	@Override
	public long getGroupId(int group) { return group; }
	@Override
	public long getChildId(int group, int child) { return child; }
	/**
	 * Ids are plain positions, which change when the lists shift, so they are not stable.
	 */
	@Override
	public boolean hasStableIds() { return false; }
	@Override
	public boolean isChildSelectable(int group, int child) { return true; }

	@Override
	public View getGroupView(int group, boolean expanded, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.ex_list_group_item, parent, false);
		}
		((TextView) view.findViewById(R.id.ex_list_title)).setText(groups.get(group).TITLE);
		((TextView) view.findViewById(R.id.ex_list_quality)).setText(groups.get(group).VIDEO_QUALITY_NAME);
		return view;
	}

	@Override
	public View getChildView(int group, int child, boolean last, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.download_list_item, parent, false);
		}
		DownloadTask t = tasks.get(group).get(child);
		// Example: segment 2 of a 3-segment video reads "title 2/3" in the child text.
		int total = t.getTotalSize();
		((TextView) view.findViewById(R.id.child_text)).setText(t.getTitle() + " " + t.getVid_isNow() + "/" + t.getVid_size());
		((ProgressBar) view.findViewById(R.id.progress)).setProgress(total > 0 ? (int) (t.getFinishedSize() * 100L / total) : 0);
		((TextView) view.findViewById(R.id.size)).setText(t.getFinishedSize() / 1024 + "K/" + total / 1024 + "K");
		int state;
		switch (t.getDownloadState()) {
		case PAUSE: state = R.string.download_paused; break;
		case FAILED: state = R.string.download_failed; break;
		case FINISHED: state = R.string.download_finished; break;
		// INITIALIZE, DOWNLOADING and any other unlisted state all read as downloading.
		default: state = R.string.downloading_msg; break;
		}
		((TextView) view.findViewById(R.id.state)).setText(state);
		return view;
	}
}
