/*
 * Shows a welcome slide made of three stacked image views and slides the first one upward when the
 * page plays in. onCreateView decodes three drawables through LoginFragment.readBitMap, scales the
 * first two with the inherited bitmapScale, places the third using margins derived from the
 * inherited mNewScrollBitmapHeight, and hides the second and third views. playInAnim lazily builds
 * a one-second Y animation on the first view with a LoginAnimationListener attached, and reset
 * cancels it and hides the other two views again. The views and bitmaps sit in static fields, so
 * every instance shares them and the static isExit can free them without an instance.
 */
package com.lordetor.player.welcomelayer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lordetor.player.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import io.vov.vitamio.utils.Log;

import unnamed.LoginAnimationListener;

public class LoginAnimImageThridFragment extends LoginAnimImageBaseFragment {

    /**
     * These are static, so the static getters and isExit reach whichever views the last
     * onCreateView stored, and a later instance overwrites the references an earlier one stored.
     */
    private static ImageView firstImageView = null;
    private static ImageView secondImageView = null;
    private static ImageView thirdImageView = null;

    private static Bitmap firstBitmap = null;
    private static Bitmap secondBitmap = null;
    private static Bitmap thirdBitmap = null;
    public ObjectAnimator rollAnimator;
    public ObjectAnimator firstImageAnimator = null;
    public ObjectAnimator secondImageAnimator = null;
    public ObjectAnimator thirdImageAnimator = null;
    public ObjectAnimator fourthImageAnimator = null;

    public AnimatorSet secondAnimatorSet = null;
    public boolean hasPlayed = false;

    public static ImageView getSecondImageView() {
        return secondImageView;
    }

    public static ImageView getThirdImageView() {
        return thirdImageView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ViewGroup group = (ViewGroup) inflater.inflate(R.layout.layout_login_slide_page, null);
        firstImageView = (ImageView) group.findViewById(R.id.slide_bitmap1);
        secondImageView = (ImageView) group.findViewById(R.id.slide_bitmap2);
        thirdImageView = (ImageView) group.findViewById(R.id.slide_bitmap3);


        firstBitmap = LoginFragment.readBitMap(getActivity(), R.drawable.login_bg_1);

        secondBitmap = LoginFragment.readBitMap(getActivity(), R.drawable.openeye);
        mScrollBitmapHeight = 1378;

        secondImageView.setScaleType(ImageView.ScaleType.MATRIX);
        secondImageView.setImageBitmap(bitmapScale(mImageViewWidth,
                secondBitmap, 12));
        secondImageView.setVisibility(View.GONE);

        firstImageView.setScaleType(ImageView.ScaleType.MATRIX);
        firstImageView.setImageBitmap(bitmapScale(mImageViewWidth, firstBitmap,
                11));

        thirdBitmap = LoginFragment.readBitMap(getActivity(), R.drawable.zebra);
        thirdImageView.setScaleType(ImageView.ScaleType.MATRIX);
        thirdImageView.setImageBitmap(thirdBitmap);
        RelativeLayout.LayoutParams lp =  (android.widget.RelativeLayout.LayoutParams) thirdImageView.getLayoutParams();

        // Multiplying before dividing keeps precision under integer division: with
        // mNewScrollBitmapHeight 689, topMargin is 689 * 358 / 1378 = 179 and leftMargin is 689 *
        // 50 / 1378 = 25.
        int topMargin = mNewScrollBitmapHeight * 358 / 1378;
        int leftMargin = mNewScrollBitmapHeight * 50 / 1378;
        lp.topMargin = topMargin;
        lp.leftMargin = leftMargin;
        thirdImageView.setLayoutParams(lp);

        thirdImageView.setVisibility(View.GONE);
        // Dropping the old animator makes the next playInAnim build a new one that targets the
        // newly inflated first view rather than a view from an earlier creation.
        mObjectAnimator = null;
        return group;
    }

    @Override
    public void playInAnim() {
        // A negative mAnimStartY means the start position has not been captured yet, so the view's
        // Y is read only on the first play and reused on every later play.
        if (mAnimStartY < 0) {
            mAnimStartY = ViewHelper.getY(firstImageView);
        }

        ViewHelper.setY(firstImageView, mAnimStartY);
        if (mObjectAnimator == null) {

            // The view rises 350 units of the 1378-high design, scaled to the current height: with
            // mNewScrollBitmapHeight 689 and mScrollBitmapHeight 1378, that is 175.
            mObjectAnimator = ObjectAnimator.ofFloat(firstImageView, "y",
                    mAnimStartY, mAnimStartY
                            - mNewScrollBitmapHeight * 350 / mScrollBitmapHeight);

            mObjectAnimator.addListener(new LoginAnimationListener(this));
        }

        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
            secondAnimatorSet = new AnimatorSet();
        }
        // Cancelling a running set first makes a replay restart from the start position instead of
        // overlapping the run in progress.
        if (mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
        secondImageView.setVisibility(View.GONE);
        thirdImageView.setVisibility(View.GONE);
        mAnimatorSet.play(mObjectAnimator);
        mAnimatorSet.setDuration(1000);
        mAnimatorSet.start();

    }

    @Override
    public void playOutAnim() {

    }

    @Override
    public void reset() {

        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        thirdImageView.setVisibility(View.GONE);
        secondImageView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        firstImageView = null;
        secondImageView = null;
        thirdImageView = null;

        // The isRecycled check and the nulling let onDestroy and isExit run in either order
        // without recycling the same bitmap twice.
        if (firstBitmap != null && !firstBitmap.isRecycled()) {
            firstBitmap.recycle();
            firstBitmap = null;
        }

        if (secondBitmap != null && !secondBitmap.isRecycled()) {
            secondBitmap.recycle();
            secondBitmap = null;
        }

        if (thirdBitmap != null && !thirdBitmap.isRecycled()) {
            thirdBitmap.recycle();
            thirdBitmap = null;
        }
        Log.d("LoginAnimImageSecondFragment", "destory");
        super.onDestroy();
    }

    /**
     * This is static so LoginFragment can free this slide's views and bitmaps without an instance;
     * each field is null-checked, so the call does nothing when the slide was never created or was
     * already destroyed.
     */
    public static void isExit() {
        if (firstImageView != null) {
            firstImageView.destroyDrawingCache();
            firstImageView = null;
        }
        if (secondImageView != null) {
            secondImageView.destroyDrawingCache();
            secondImageView = null;
        }
        if (thirdImageView != null) {
            thirdImageView.destroyDrawingCache();
            thirdImageView = null;
        }

        if (firstBitmap != null && !firstBitmap.isRecycled()) {
            firstBitmap.recycle();
            firstBitmap = null;
        }

        if (secondBitmap != null && !secondBitmap.isRecycled()) {
            secondBitmap.recycle();
            secondBitmap = null;
        }

        if (thirdBitmap != null && !thirdBitmap.isRecycled()) {
            thirdBitmap.recycle();
            thirdBitmap = null;
        }
    }
}
