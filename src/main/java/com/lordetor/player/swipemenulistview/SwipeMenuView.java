/*
 * Builds one ImageView per SwipeMenuItem in a horizontal LinearLayout and sends every tap through
 * onClick to the adapter's onItemClick. The buttons are made once, in the constructor, but the row
 * position is updated each time the row is bound, so a recycled menu reports the row it currently
 * sits on.
 */
package com.lordetor.player.swipemenulistview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** The row of menu buttons; a tap reports the row position and the button index to the adapter. */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {
    private final SwipeMenu mMenu;
    private final SwipeMenuAdapter mAdapter;
    private int mPosition;

    public SwipeMenuView(SwipeMenu menu, SwipeMenuAdapter adapter) {
        super(menu.getContext());
        mMenu = menu;
        mAdapter = adapter;
        int index = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            ImageView button = new ImageView(getContext());
            // The view id is the item's index in the menu, 0 for the first item, and onClick
            // passes it on as the button index.
            button.setId(index++);
            button.setBackgroundDrawable(item.getBackground());
            button.setImageDrawable(item.getIcon());
            button.setScaleType(ImageView.ScaleType.CENTER);
            button.setOnClickListener(this);
            // Width comes from the item, and the height fills the menu, which SwipeMenuLayout
            // measures to the row's height.
            addView(button, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onClick(View v) {
        mAdapter.onItemClick(this, mMenu, v.getId());
    }

    public int getPosition() {
        return mPosition;
    }

    void setPosition(int position) {
        // Set through SwipeMenuLayout.setPosition each time the adapter binds the row.
        mPosition = position;
    }
}
