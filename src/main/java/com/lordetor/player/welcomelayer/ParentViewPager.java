package com.lordetor.player.welcomelayer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The loading screen's pager: page 0 the welcome guide, page 1 the login page. Once the login page
 * is reached the lock is set and the pager no longer swipes back to the guide.
 */
public class ParentViewPager extends ViewPager {

    public static boolean mLoginPageLock = false;

    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mLoginPageLock && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mLoginPageLock && super.onTouchEvent(ev);
    }
}
