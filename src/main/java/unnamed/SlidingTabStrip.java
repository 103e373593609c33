/*
 * Tab row that draws a selected-tab indicator bar along its bottom edge and a border line under
 * all tabs. Page-change callbacks set the selected position and scroll fraction, and onDraw uses
 * them to slide the bar's edges and blend its color toward the next tab. The color comes from the
 * custom colorizer when one is set, otherwise from a built-in colorizer holding a single default
 * color.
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

import com.lordetor.player.ui.SlidingTabLayout;

public final class SlidingTabStrip extends LinearLayout
{
	/**
	 * Computed as 0 dp times density, so the border is zero pixels tall.
	 */
	private final int bottomBorderThickness;
	private final Paint bottomBorderPaint;
	private final SimpleTabColorizer defaultColorizer;
	private final int selectedIndicatorThickness;
	private final Paint selectedIndicatorPaint;
	/**
	 * The theme's foreground color at alpha 38 of 255, about 15 percent opacity, used for the
	 * border.
	 */
	private final int dividerColor;
	private int selectedPosition;
	/**
	 * Fraction from 0 to 1 of the way from selectedPosition to the next tab.
	 */
	private float positionOffset;
	/**
	 * Wins over defaultColorizer whenever it is non-null.
	 */
	private SlidingTabLayout.TabColorizer customColorizer;

	public SlidingTabStrip(Context paramContext)
	{
		this(paramContext, null);
	}

	/**
	 * The attribute set is not passed on; the superclass receives null.
	 */
	private SlidingTabStrip(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, null);
		// A LinearLayout skips onDraw by default, so drawing must be enabled for the indicator and
		// border to appear.
		setWillNotDraw(false);
		float f = getResources().getDisplayMetrics().density;
		TypedValue localTypedValue = new TypedValue();
		paramContext.getTheme().resolveAttribute(android.R.attr.colorForeground, localTypedValue, true);
		int i = localTypedValue.data;
		this.dividerColor = Color.argb(38, Color.red(i), Color.green(i), Color.blue(i));
		this.defaultColorizer = new SimpleTabColorizer((byte) 0);
		this.defaultColorizer.setIndicatorColors(new int[] { -13388315 });
		this.bottomBorderThickness = ((int)(0.0F * f));
		this.bottomBorderPaint = new Paint();
		this.bottomBorderPaint.setColor(this.dividerColor);
		// The indicator is 3 dp tall, for example 9 px at density 3.
		this.selectedIndicatorThickness = ((int)(f * 3.0F));
		this.selectedIndicatorPaint = new Paint();
	}

	public final void setCustomTabColorizer(SlidingTabLayout.TabColorizer paramTabColorizer)
	{
		this.customColorizer = paramTabColorizer;
		invalidate();
	}

	public final void setSelectedIndicatorColors(int... paramints)
	{
		this.customColorizer = null;
		// Clearing the custom colorizer first lets these colors take effect even if one was set
		// earlier.
		this.defaultColorizer.setIndicatorColors(paramints);
		invalidate();
	}

	/**
	 * Stores the page index and scroll fraction, then redraws.
	 */
	final void onViewPagerPageChanged(int paramInt, float paramFloat)
	{
		this.selectedPosition = paramInt;
		this.positionOffset = paramFloat;
		invalidate();
	}

	protected final void onDraw(Canvas paramCanvas)
	{
		int i = getHeight();
		int j = getChildCount();
		SlidingTabLayout.TabColorizer localTabColorizer;
		if (this.customColorizer != null)
			localTabColorizer = this.customColorizer;
		else
			localTabColorizer = this.defaultColorizer;
		// With no tabs, only the border is drawn.
		if (j > 0)
		{
			// selectedPosition must be a valid child index here.
			View localView1 = getChildAt(this.selectedPosition);
			int k = localView1.getLeft();
			int m = localView1.getRight();
			int n = localTabColorizer.getIndicatorColor(this.selectedPosition);
			// Blending and sliding happen only mid-scroll and when a next tab exists.
			if ((this.positionOffset > 0.0F) && (this.selectedPosition < -1 + getChildCount()))
			{
				int i4 = localTabColorizer.getIndicatorColor(1 + this.selectedPosition);
				if (n != i4)
				{
					float f1 = 1.0F - this.positionOffset;
					// Per-channel linear blend: offset 0.25 between red 200 and red 100 gives 0.75
					// × 200 + 0.25 × 100 = 175, and Color.rgb makes the result fully opaque.
					n = Color.rgb((int)(f1 * Color.red(n) + this.positionOffset * Color.red(i4)), (int)(f1 * Color.green(n) + this.positionOffset * Color.green(i4)), (int)(f1 * Color.blue(n) + this.positionOffset * Color.blue(i4)));
				}
				View localView2 = getChildAt(1 + this.selectedPosition);
				// The edges move the same way: left 0 and next left 100 at offset 0.5 give 50.
				k = (int)(this.positionOffset * localView2.getLeft() + k * (1.0F - this.positionOffset));
				m = (int)(this.positionOffset * localView2.getRight() + m * (1.0F - this.positionOffset));
			}
			this.selectedIndicatorPaint.setColor(n);
			paramCanvas.drawRect(k, i - this.selectedIndicatorThickness, m, i, this.selectedIndicatorPaint);
		}
		paramCanvas.drawRect(0.0F, i - this.bottomBorderThickness, getWidth(), i, this.bottomBorderPaint);
	}
}
