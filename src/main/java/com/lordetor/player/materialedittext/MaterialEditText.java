package com.lordetor.player.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

/** The served MaterialEditText (com.rengwuxian.materialedittext 2.1.4) under the name the app uses. */
public class MaterialEditText extends com.rengwuxian.materialedittext.MaterialEditText {
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
