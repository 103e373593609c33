package unnamed;

import android.view.View;

import com.lordetor.player.KeyFlowActivity;

import org.json.JSONArray;
import org.json.JSONException;

/** "Another batch": scatters the offered labels anew. */
public final class LayoutClickListener implements View.OnClickListener {

	private KeyFlowActivity activity;

	public LayoutClickListener(KeyFlowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		JSONArray labels = KeyFlowActivity.getLabelsJson(activity);
		if (labels == null) {
			return;
		}
		activity.keywordsFlow.rubKeywords();
		try {
			for (int i = 0; i < labels.length(); i++) {
				activity.keywordsFlow.feedKeyword(labels.getJSONObject(i).getString("labelName"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.keywordsFlow.go2Show(1);
	}
}
