/*
 * Binds each KeyFolwBean's label name into a keyflow_grid_item cell and uses the position as the
 * item id. A recycled cell is reused as is and only its text is replaced; no holder is kept, so
 * the text view is looked up by id on each bind.
 */
package com.lordetor.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.chealActivity.KeyFolwBean;

import java.util.List;

/** The chosen labels, one cell each. */
public class KeyFolwAdapter extends BaseAdapter {

    private final Context context;
    private final List<KeyFolwBean> labels;

    public KeyFolwAdapter(Context context, List<KeyFolwBean> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cell is inflated against the parent without attaching it, so the grid adds the
            // cell itself and the layout's params still apply.
            convertView = LayoutInflater.from(context).inflate(R.layout.keyflow_grid_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.keyflow_text)).setText(labels.get(position).getLabelName());
        return convertView;
    }
}
