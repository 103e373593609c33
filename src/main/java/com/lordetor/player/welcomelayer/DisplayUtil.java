/*
 * Converts dp to pixels at the display's density.
 */
package com.lordetor.player.welcomelayer;

import android.content.Context;

/** Converts density-independent sizes to pixels. */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds: 3 dp at density 1.5 gives 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
