/*
 * Passes counts, items, ids and data-change observers straight to the wrapped adapter, and wraps
 * each row view in a SwipeMenuLayout. createMenu and onItemClick are empty hooks. A subclass fills
 * the menu in createMenu and handles, in onItemClick, the button taps that SwipeMenuView reports.
 */
package com.lordetor.player.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/** Wraps each row of the given adapter in a SwipeMenuLayout with its menu. */
public class SwipeMenuAdapter extends BaseAdapter implements WrapperListAdapter {
    private final ListAdapter mAdapter;
    private final Context mContext;

    public SwipeMenuAdapter(Context context, ListAdapter adapter) {
        mContext = context;
        mAdapter = adapter;
    }

    @Override
    public int getCount() {
        return mAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout;
        // A menu is created only for a brand-new row and recycled rows keep theirs, so createMenu
        // has to produce the same menu for every position.
        if (convertView == null) {
            SwipeMenu menu = new SwipeMenu(mContext);
            createMenu(menu);
            layout = new SwipeMenuLayout(mAdapter.getView(position, null, parent), new SwipeMenuView(menu, this));
        } else {
            layout = (SwipeMenuLayout) convertView;
            // Closes without animation, so a recycled row never shows up with the previous row's
            // menu open.
            layout.closeMenu();
            // The returned view is dropped, so the wrapped adapter must rebind the content view it
            // is given, in place, for the new row's data to show.
            mAdapter.getView(position, layout.getContentView(), parent);
        }
        // Updates the position the menu reports when one of its buttons is tapped.
        layout.setPosition(position);
        return layout;
    }

    public void createMenu(SwipeMenu menu) {
    }

    public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Forwarded so that notifyDataSetChanged on the wrapped adapter reaches the list.
        mAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return mAdapter;
    }
}
