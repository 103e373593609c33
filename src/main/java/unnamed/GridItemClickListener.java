package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lordetor.player.KeyFlowActivity;
import com.lordetor.player.adapter.KeyFolwAdapter;

/** A tap on a chosen label takes it back out of the choice. */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {

	private KeyFlowActivity activity;

	public GridItemClickListener(KeyFlowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		KeyFlowActivity.getSelectedLabels(activity).remove(position);
		KeyFlowActivity.getHintText(activity).setText("点击选择标签，已选择" + KeyFlowActivity.getSelectedLabels(activity).size() + "个（最多选择5个）");
		KeyFlowActivity.setAdapter(activity, new KeyFolwAdapter(activity, KeyFlowActivity.getSelectedLabels(activity)));
		KeyFlowActivity.getGridView(activity).setAdapter(KeyFlowActivity.getAdapter(activity));
	}
}
