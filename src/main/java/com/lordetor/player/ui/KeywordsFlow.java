/*
 * Scatters the fed keywords as text inside a FrameLayout, placing each one with margins. Each word
 * gets a random size and colour, is measured, set to the right of the previous one after a random
 * gap, and wraps to a new row when it would pass the width. feedKeyword queues words, go2Show
 * turns the queue into views and starts their animations, and rubKeywords empties the queue. The
 * duration and click listener are read during go2Show, so set them before it for them to apply to
 * that batch.
 */
package com.lordetor.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Floating keywords: the fed words are scattered over the view as TextViews, each with the index
 * it was fed at as its id, and fly in.
 */
public class KeywordsFlow extends FrameLayout {

    /**
     * Opaque colours that each word picks from at random.
     */
    private static final int[] COLORS = {0xff1e88e5, 0xffe53935, 0xff43a047, 0xfffb8c00, 0xff8e24aa};
    private final List<String> keywords = new ArrayList<String>();
    private final Random random = new Random();
    /**
     * Zero until setDuration is called; with zero, the fly-in finishes at once.
     */
    private long duration;
    private View.OnClickListener itemClickListener;

    public KeywordsFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    /** Clears the words waiting to be shown; those on screen stay until the next go2Show. */
    public void rubKeywords() {
        keywords.clear();
    }

    public boolean feedKeyword(String keyword) {
        return keywords.add(keyword);
    }

    /** Replaces the shown words with the fed ones: animType 1 flies them in from large, otherwise from small. */
    public void go2Show(int animType) {
        removeAllViews();
        // Before the first layout getWidth() is 0, so the screen width stands in.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // 16 dp in pixels, used for the horizontal spacing, the vertical jitter and the row
        // height.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < keywords.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setId(i);
            tv.setText(keywords.get(i));
            // nextInt(8) gives 0 to 7, so sizes run from 16 to 23 sp.
            tv.setTextSize(16 + random.nextInt(8));
            tv.setTextColor(COLORS[random.nextInt(COLORS.length)]);
            tv.setOnClickListener(itemClickListener);
            tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            // The gap before a word runs from gap/2 to gap/2 + 2·gap − 1; with gap 32 px that is
            // 16 to 79 px.
            int left = gap / 2 + random.nextInt(gap * 2);
            // For example, with width 1080, x 1000, left 20 and a word 100 px wide, 1120 > 1080,
            // so the word starts a new row at y + lineHeight; a word wider than the view still
            // overflows its own row.
            if (x + left + tv.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = x + left;
            // Each word drops by a random 0 to gap−1 px within its row.
            lp.topMargin = y + random.nextInt(gap);
            x = lp.leftMargin + tv.getMeasuredWidth();
            // The row height is the tallest word plus two gaps, and it becomes the step down at
            // the next wrap.
            lineHeight = Math.max(lineHeight, tv.getMeasuredHeight() + gap * 2);
            addView(tv, lp);

            // A scale of 2 shrinks the words into place; 0 grows them from nothing. Both scale
            // about the word's centre.
            float from = animType == 1 ? 2f : 0f;
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new AlphaAnimation(0f, 1f));
            set.addAnimation(new ScaleAnimation(from, 1f, from, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
            set.setDuration(duration);
            tv.startAnimation(set);
        }
    }
}
