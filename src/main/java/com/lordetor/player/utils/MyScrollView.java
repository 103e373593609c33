/*
 * The drag start is taken from the first ACTION_MOVE rather than ACTION_DOWN, together with the
 * image's height at that moment; an mDownY of -1 means no drag is being tracked. Move events while
 * the scroll position is 0 set the image height to that start height plus half the downward
 * travel, and those moves are consumed. Without an image set through setImageView, every event
 * goes straight to the ScrollView.
 */
package com.lordetor.player.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * ScrollView with a header image: pulled down at the top, the image grows with the pull; on release
 * it returns to its height and the header listener is told.
 */
public class MyScrollView extends ScrollView {
    private ImageView mImageView;
    private OnHeaderRefreshListener mListener;
    private int mImageHeight;
    private float mDownY = -1;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(ImageView imageView) {
        mImageView = imageView;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mImageView != null) {
            ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
            switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDownY < 0) {
                    mDownY = ev.getY();
                    mImageHeight = mImageView.getHeight();
                }
                // The cast applies to the difference, then integer division halves it: a 101 px
                // drag adds 50 px.
                int pull = (int) (ev.getY() - mDownY) / 2;
                if (getScrollY() == 0 && pull > 0) {
                    lp.height = mImageHeight + pull;
                    mImageView.setLayoutParams(lp);
                    // Consuming the move keeps the ScrollView from scrolling while the header
                    // stretches.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only an image that has grown is restored and reported, so a tap or an upward
                // drag triggers no refresh; mDownY is reset either way for the next drag.
                if (mDownY >= 0 && lp.height > mImageHeight) {
                    lp.height = mImageHeight;
                    mImageView.setLayoutParams(lp);
                    if (mListener != null) {
                        mListener.onHeaderRefresh(this);
                    }
                }
                mDownY = -1;
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(MyScrollView view);
    }
}
