/*
 * Row of dot images that marks the current welcome page; init must run before play. init fills the
 * row with count square cells, each holding a centred dot image, and shows only the first dot as
 * selected. play shrinks the dot being left over 100 ms and attaches an IndicatorAnimatorListener,
 * given this view and both dot images, to that shrink. It also prepares a matching grow animation
 * for the new dot in the public currentAnimatorSet but does not start it.
 */
package com.lordetor.player.welcomelayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lordetor.player.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

import unnamed.IndicatorAnimatorListener;

public class WelcomeIndicator extends LinearLayout {

    private ArrayList<ImageView> indicatorViews;
    public Bitmap selectedBitmap;

    public Bitmap normalBitmap;
    private AnimatorSet previousAnimatorSet;

    public AnimatorSet currentAnimatorSet;

    private Context context;
    private int dotSize;

    public WelcomeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setOrientation(LinearLayout.HORIZONTAL);
        // Side length of each dot's square cell: 24 dp converted to pixels for this screen.
        dotSize = DisplayUtil.dip2px(context, 24);
        selectedBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg_login_slide_pointer_selected);

        normalBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg_login_slide_pointer_normal);


    }

    /**
     * Each call adds count new cells without removing earlier ones, while indicatorViews is
     * replaced so it holds only the new images; a count of 0 adds nothing.
     */
    public void init(int count) {
        indicatorViews = new ArrayList<ImageView>();
        for (int i=0;i< count; i++) {

            RelativeLayout layout = new RelativeLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);

            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            ImageView imageView = new ImageView(context);

            if(i == 0) {
                imageView.setImageBitmap(selectedBitmap);
                layout.addView(imageView,imageLayoutParams);

            } else {
                imageView.setImageBitmap(normalBitmap);
                layout.addView(imageView,imageLayoutParams);
            }


            addView(layout,layoutParams);
            indicatorViews.add(imageView);
        }
    }

    public void play(int fromIndex, int toIndex) {
        // Negative indices and a move to the same dot are ignored; an index at or past count still
        // throws IndexOutOfBoundsException from get.
        if(fromIndex < 0 || toIndex < 0 || toIndex == fromIndex) {
            return;
        }
        ImageView fromImageView = indicatorViews.get(fromIndex);
        ImageView toImageView = indicatorViews.get(toIndex);
        ObjectAnimator shrinkScaleXAnimator = ObjectAnimator.ofFloat(fromImageView, "scaleX",1.0f, 0.25f);
        ObjectAnimator shrinkScaleYAnimator = ObjectAnimator.ofFloat(fromImageView, "scaleY",1.0f, 0.25f);

        // Cancels a shrink still running from an earlier call, so a quick page change does not
        // leave the old shrink running alongside the new one; the grow set below gets the same
        // treatment.
        if(previousAnimatorSet != null && previousAnimatorSet.isRunning()) {
            previousAnimatorSet.cancel();
            previousAnimatorSet  = null;
        }
        previousAnimatorSet = new AnimatorSet();
        previousAnimatorSet.play(shrinkScaleXAnimator).with(shrinkScaleYAnimator);
        previousAnimatorSet.setDuration(100);


        ObjectAnimator bouceScaleXAnimator = ObjectAnimator.ofFloat(toImageView, "scaleX", 0.25f, 1.0f);

        ObjectAnimator bouceScaleYAnimator = ObjectAnimator.ofFloat(toImageView, "scaleY", 0.25f, 1.0f);

        if(currentAnimatorSet != null && currentAnimatorSet.isRunning()) {
            currentAnimatorSet.cancel();
            currentAnimatorSet  = null;
        }
        currentAnimatorSet = new AnimatorSet();
        currentAnimatorSet.play(bouceScaleXAnimator).with(bouceScaleYAnimator);
        currentAnimatorSet.setDuration(100);
        // Only the X animator gets the listener; X and Y run together for 100 ms, so its callbacks
        // line up with the whole shrink.
        shrinkScaleXAnimator.addListener(new IndicatorAnimatorListener(this,fromImageView,toImageView));
        previousAnimatorSet.start();
    }
}
