package com.lordetor.player.welcomelayer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/** An image page of the welcome guide: it plays its own entry animation when its page is selected. */
public abstract class LoginAnimImageBaseFragment extends Fragment {

    protected int mImageViewWidth;
    protected int mScrollBitmapHeight;
    protected int mNewScrollBitmapHeight;
    protected float mAnimStartY = -1;
    protected ObjectAnimator mObjectAnimator;
    protected AnimatorSet mAnimatorSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageViewWidth = getResources().getDisplayMetrics().widthPixels;
    }

    /** Scales the bitmap to the given width, keeping its proportions; the new height is kept in mNewScrollBitmapHeight. */
    protected Bitmap bitmapScale(int width, Bitmap bitmap, int id) {
        mNewScrollBitmapHeight = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, mNewScrollBitmapHeight, true);
    }

    public abstract void playInAnim();

    public abstract void playOutAnim();

    public abstract void reset();
}
