package com.lordetor.player.welcomelayer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordetor.player.R;
import com.nineoldandroids.animation.ObjectAnimator;

import unnamed.FragmentAnimatorListener;

/** Second guide page: the top picture slides in, then the bottom picture shows. */
public class LoginAnimImageSecondFragment extends LoginAnimImageBaseFragment {

    private static ImageView topImageView = null;
    private static ImageView bottomImageView = null;
    private static Bitmap topBitmap = null;
    private static Bitmap bottomBitmap = null;

    public static ImageView getBottomImageView() {
        return bottomImageView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout group = new LinearLayout(getActivity());
        group.setOrientation(LinearLayout.VERTICAL);
        group.setGravity(Gravity.CENTER);
        topImageView = new ImageView(getActivity());
        bottomImageView = new ImageView(getActivity());
        topBitmap = LoginFragment.readBitMap(getActivity(), R.drawable.guide_second);
        bottomBitmap = LoginFragment.readBitMap(getActivity(), R.drawable.guide_second_bottom);
        topImageView.setImageBitmap(bitmapScale(mImageViewWidth / 2, topBitmap, 1));
        bottomImageView.setImageBitmap(bitmapScale(mImageViewWidth / 3, bottomBitmap, 2));
        bottomImageView.setVisibility(View.INVISIBLE);
        group.addView(topImageView);
        group.addView(bottomImageView);
        mObjectAnimator = null;
        return group;
    }

    @Override
    public void playInAnim() {
        bottomImageView.setVisibility(View.INVISIBLE);
        if (mObjectAnimator == null) {
            mObjectAnimator = ObjectAnimator.ofFloat(topImageView, "translationX", mImageViewWidth, 0f);
            mObjectAnimator.setDuration(800);
            mObjectAnimator.addListener(new FragmentAnimatorListener(this));
        }
        mObjectAnimator.start();
    }

    @Override
    public void playOutAnim() {
    }

    @Override
    public void reset() {
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
        }
        bottomImageView.setVisibility(View.INVISIBLE);
    }

    public static void isExit() {
        if (topImageView != null) {
            topImageView.destroyDrawingCache();
            topImageView = null;
        }
        if (bottomImageView != null) {
            bottomImageView.destroyDrawingCache();
            bottomImageView = null;
        }
        if (topBitmap != null && !topBitmap.isRecycled()) {
            topBitmap.recycle();
            topBitmap = null;
        }
        if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
            bottomBitmap.recycle();
            bottomBitmap = null;
        }
    }
}
