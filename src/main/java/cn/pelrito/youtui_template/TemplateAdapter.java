package cn.pelrito.youtui_template;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelrito.ytcore.YtCore;

import java.util.ArrayList;

/**
 * The platform cells of a share grid: each platform name shows its yt_&lt;name&gt; icon and label, in
 * the item layout named by the template.
 */
public class TemplateAdapter extends BaseAdapter {
	private final Activity act;
	private final ArrayList<String> list;
	private final String itemLayout;

	/** hasAct would add the campaign's point labels; the rewards service is never on, so none show. */
	public TemplateAdapter(Activity act, ArrayList<String> list, String itemLayout, boolean hasAct) {
		this.act = act;
		this.list = list;
		this.itemLayout = itemLayout;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(id(itemLayout, "layout"), parent, false);
		}
		String name = "yt_" + list.get(position);
		((ImageView) convertView.findViewById(id("logo", "id"))).setImageDrawable(
				YtCore.res.getDrawable(id(name, "drawable")));
		((TextView) convertView.findViewById(id("platform_name", "id"))).setText(
				YtCore.res.getString(id(name, "string")));
		return convertView;
	}

	private static int id(String name, String type) {
		return YtCore.res.getIdentifier(name, type, YtCore.packName);
	}
}
