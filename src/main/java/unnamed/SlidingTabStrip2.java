/*
 * Draws decoration for a row of tab views: a full-width bottom border, a colored indicator under
 * the selected tab, and divider lines between tabs. Colors come from a custom TabColorizer when
 * one is set, or else from a built-in SimpleTabColorizer2. Setting indicator or divider colors
 * drops the custom one. setCurrentPositionAndOffset stores the page and scroll fraction and
 * triggers a redraw. onDraw then slides the indicator and blends its color toward the next tab.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.lordetor.player.utils.SlidingTabLayout.TabColorizer;

public final class SlidingTabStrip2 extends LinearLayout
{

    public SlidingTabStrip2(Context context)
    {
        this(context, null);
    }

    private SlidingTabStrip2(Context context, AttributeSet attributeset)
    {
        super(context, null);
        // A LinearLayout skips onDraw by default, so without this call nothing here would be
        // painted.
        setWillNotDraw(false);
        // dp sizes become pixels by density. At density 2, the border is 4 px, the indicator 16 px
        // and the divider stroke 2 px.
        float f = getResources().getDisplayMetrics().density;
        TypedValue typedvalue = new TypedValue();
        // Only the RGB of the theme foreground is kept. It is re-alpha'd to 38 for the border and
        // to 32 for the default divider.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, typedvalue, true);
        int i = typedvalue.data;
        borderColor = withAlpha(i, (byte)38);
        defaultColorizer = new SimpleTabColorizer2((byte)0);
        defaultColorizer.setIndicatorColors(new int[] {
                0xff33b5e5
        });
        defaultColorizer.setDividerColors(new int[] {
                withAlpha(i, (byte)32)
        });
        bottomBorderThickness = (int)(2F * f);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(borderColor);
        selectedIndicatorThickness = (int)(8F * f);
        indicatorPaint = new Paint();
        // This is the share of the strip height a divider spans; onDraw clamps it to the range 0
        // to 1.
        dividerHeight = 0.5F;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int)(1.0F * f));
    }

    private static int withAlpha(int previousColor, byte newColor)
    {
        // The byte widens to int; both values passed in (38 and 32) are positive, so no sign issue
        // arises.
        return Color.argb(newColor, Color.red(previousColor), Color.green(previousColor), Color.blue(previousColor));
    }

    public final void setCustomTabColorizer(TabColorizer color)
    {
        customColorizer = color;
        invalidate();
    }

    public final void setSelectedIndicatorColors(int... colors)
    {
        // Clearing the custom colorizer makes the default one, now holding these colors, apply on
        // the next draw.
        customColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    public final void setDividerColors(int... colors)
    {
        customColorizer = null;
        defaultColorizer.setDividerColors(colors);
        invalidate();
    }

    final void setCurrentPositionAndOffset(int targetPosition, float positionOffset)
    {
        selectedPosition = targetPosition;
        this.positionOffset = positionOffset;
        invalidate();
    }

    protected final void onDraw(Canvas canvas)
    {
        int i = getHeight();
        int j = getChildCount();
        // top holds the divider length, not a coordinate. A 48 px strip gives 24.
        int top = (int)((float)i * Math.min(Math.max(0.0F, dividerHeight), 1.0F));
        TabColorizer tabcolorizer;
        if(customColorizer != null)
        {
            tabcolorizer = customColorizer;
        } else
        {
            tabcolorizer = defaultColorizer;
        }
        // With no tabs the indicator is skipped, but the border is still drawn.
        if(j > 0)
        {
            // selectedPosition must be a valid child index. TabPageChangeListener2 checks the
            // range before setting it.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabcolorizer.getIndicatorColor(selectedPosition);
            // The indicator moves toward the next tab only when one exists. With offset 0.25, a
            // tab at 0 to 100 and a next tab at 100 to 200, the indicator spans 25 to 125.
            if(positionOffset > 0.0F && selectedPosition < getChildCount() - 1)
            {
                int nextColor = tabcolorizer.getIndicatorColor(selectedPosition + 1);
                if(color != nextColor)
                {
                    // Each channel is a linear mix. Red 0 toward 255 at offset 0.25 gives 63.
                    // Color.rgb makes the result fully opaque.
                    color = Color.rgb((int)((float)Color.red(nextColor) * positionOffset + (float)Color.red(color) * (1.0F - positionOffset)), (int)((float)Color.green(nextColor) * positionOffset + (float)Color.green(color) * (1.0F - positionOffset)), (int)((float)Color.blue(nextColor) * positionOffset + (float)Color.blue(color) * (1.0F - positionOffset)));
                }
                View titleView = getChildAt(selectedPosition + 1);
                left = (int)((float)left * (1.0F - positionOffset) + positionOffset * (float)titleView.getLeft());
                right = (int)((float)right * (1.0F - positionOffset) + positionOffset * (float)titleView.getRight());
            }
            indicatorPaint.setColor(color);
            canvas.drawRect(left, i - selectedIndicatorThickness, right, i, indicatorPaint);
        }
        // The border is drawn after the indicator, so it paints over the indicator's bottom rows.
        canvas.drawRect(0.0F, i - bottomBorderThickness, getWidth(), i, bottomBorderPaint);
        // This centers the divider. With height 48 and length 24, each line runs from y=12 to
        // y=36.
        int dividerTop = (i - top) / 2;
        // There are j-1 dividers, one at the right edge of each tab except the last.
        for(int k = 0; k < j - 1; k++)
        {
            View tab = getChildAt(k);
            dividerPaint.setColor(tabcolorizer.getDividerColor(k));
            canvas.drawLine(tab.getRight(), dividerTop, tab.getRight(), dividerTop + top, dividerPaint);
        }

    }

    private int selectedPosition;
    private float positionOffset;
    private final Paint bottomBorderPaint;
    private final Paint indicatorPaint;
    private final Paint dividerPaint;
    private final float dividerHeight;
    private final int selectedIndicatorThickness;
    private final int bottomBorderThickness;
    private final int borderColor;
    private TabColorizer customColorizer;
    private final SimpleTabColorizer2 defaultColorizer;
}
