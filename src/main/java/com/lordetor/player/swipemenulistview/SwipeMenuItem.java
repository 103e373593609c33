/*
 * Holds the look of one swipe menu button; SwipeMenuView reads the package-private getters when it
 * builds the button.
 */
package com.lordetor.player.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One button of a swipe menu: background, icon and width in pixels. */
public class SwipeMenuItem {
    private final Context mContext;
    private Drawable mIcon;
    private Drawable mBackground;
    /**
     * Becomes the button's layout width in pixels; if setWidth is never called it stays 0 and the
     * button takes no room.
     */
    private int mWidth;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setBackground(int resId) {
        // The drawable is resolved immediately through the item's context, so an unknown resource
        // id fails here rather than when the menu is built.
        mBackground = mContext.getResources().getDrawable(resId);
    }

    public void setIcon(int resId) {
        mIcon = mContext.getResources().getDrawable(resId);
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    Drawable getBackground() {
        return mBackground;
    }

    Drawable getIcon() {
        return mIcon;
    }

    int getWidth() {
        return mWidth;
    }
}
