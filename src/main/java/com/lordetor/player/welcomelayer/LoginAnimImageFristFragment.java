/*
 * First guide page: a picture scaled to half the screen width and centred, which fades in while
 * growing from half to full size over 800 ms when playInAnim runs. The view and bitmap are static
 * so the static isExit() can free them without an instance.
 */
package com.lordetor.player.welcomelayer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordetor.player.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/** First guide page: its picture fades and grows in. View and bitmap sit in static fields so isExit() can free them. */
public class LoginAnimImageFristFragment extends LoginAnimImageBaseFragment {

    private static ImageView imageView = null;
    private static Bitmap bitmap = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageView = new ImageView(getActivity());
        bitmap = LoginFragment.readBitMap(getActivity(), R.drawable.guide_first);
        imageView.setImageBitmap(bitmapScale(mImageViewWidth / 2, bitmap, 1));
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // Cleared so the next playInAnim builds animators for the new imageView.
        mAnimatorSet = null;
        return imageView;
    }

    @Override
    public void playInAnim() {
        // Built once per view and reused when the page is selected again.
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playTogether(ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(imageView, "scaleX", 0.5f, 1f),
                    ObjectAnimator.ofFloat(imageView, "scaleY", 0.5f, 1f));
            mAnimatorSet.setDuration(800);
        }
        mAnimatorSet.start();
    }

    @Override
    public void playOutAnim() {
    }

    @Override
    public void reset() {
        if (mAnimatorSet != null) {
            // Cancelling leaves the view where the animation stopped; the next start plays again
            // from alpha 0 and scale 0.5.
            mAnimatorSet.cancel();
        }
    }

    public static void isExit() {
        if (imageView != null) {
            imageView.destroyDrawingCache();
            imageView = null;
        }
        // The isRecycled check skips a bitmap that is already recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
