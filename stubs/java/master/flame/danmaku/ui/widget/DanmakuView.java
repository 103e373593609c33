// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (a renderer): keeps danmakus, runs their clock and draws them plainly.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * The clock (ms) counts from start() or seekTo() while running. Each danmaku is drawn while the clock is in
 * [time, time + duration]: scrolling ones cross right to left in stacked rows, top ones stack down from the top,
 * bottom ones up from the bottom (both centred), special ones move along their path and fade.
 */
public class DanmakuView extends View {
	private final List<BaseDanmaku> danmakus = new ArrayList<BaseDanmaku>();
	private final DanmakuTimer timer = new DanmakuTimer();
	private final Handler main = new Handler(Looper.getMainLooper());
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint border = new Paint();
	private DrawHandler.Callback callback;
	private boolean prepared, running, visible = true;
	private long base, since;

	public DanmakuView(Context context) {
		this(context, null);
	}

	public DanmakuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		border.setStyle(Paint.Style.STROKE);
	}

	public void setCallback(DrawHandler.Callback callback) {
		this.callback = callback;
	}

	/** Replaces the danmakus with the parser's (parsed now); the clock stops at 0; prepared() is then posted to the main looper. */
	public void prepare(BaseDanmakuParser parser) {
		release();
		for (BaseDanmaku d : parser.getDanmakus()) addDanmaku(d);
		prepared = true;
		main.post(new Runnable() {
			@Override
			public void run() {
				if (prepared && callback != null) callback.prepared();
			}
		});
	}

	public boolean isPrepared() {
		return prepared;
	}

	/** Runs the clock from 0. */
	public void start() {
		seekTo(0L);
		resume();
	}

	public void pause() {
		base = getCurrentTime();
		running = false;
	}

	public void resume() {
		if (running) return;
		since = SystemClock.uptimeMillis();
		running = true;
		invalidate();
	}

	public boolean isPaused() {
		return !running;
	}

	public void seekTo(Long ms) {
		base = ms;
		since = SystemClock.uptimeMillis();
		invalidate();
	}

	public long getCurrentTime() {
		timer.currMillisecond = running ? base + SystemClock.uptimeMillis() - since : base;
		return timer.currMillisecond;
	}

	/** Keeps the danmaku; it shows when the clock reaches its time. */
	public void addDanmaku(BaseDanmaku d) {
		d.setTimer(timer);
		danmakus.add(d);
		invalidate();
	}

	public void show() {
		visible = true;
		invalidate();
	}

	public void hide() {
		visible = false;
		invalidate();
	}

	/** Danmakus shown (not hidden) and the view itself on screen. */
	@Override
	public boolean isShown() {
		return visible && super.isShown();
	}

	/** Stops the clock at 0 and drops the danmakus; prepare() is needed again. */
	public void release() {
		running = prepared = false;
		base = 0;
		danmakus.clear();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!visible) return;
		long now = getCurrentTime();
		if (callback != null && running) callback.updateTimer(timer);
		int w = getWidth(), h = getHeight();
		float scrollY = 0, topY = 0, bottomY = 0;
		for (BaseDanmaku d : danmakus) {
			long dt = now - d.time;
			String[] lines = d.lines != null ? d.lines : d.text != null ? new String[] { d.text } : null;
			if (dt < 0 || dt > d.getDuration() || lines == null) continue;
			paint.setTextSize(d.textSize);
			paint.setColor(d.textColor);
			if (d.textShadowColor != 0) paint.setShadowLayer(2, 1, 1, d.textShadowColor);
			else paint.clearShadowLayer();
			float lh = paint.getFontSpacing(), th = lh * lines.length + 2 * d.padding, tw = 0;
			for (String l : lines) tw = Math.max(tw, paint.measureText(l));
			tw += 2 * d.padding;
			float x, y;
			float p = (float) dt / Math.max(1, d.getDuration());
			switch (d.getType()) {
				case BaseDanmaku.TYPE_SCROLL_RL:
					if (scrollY + th > h) scrollY = 0;
					x = w - (w + tw) * p;
					y = scrollY;
					scrollY += th;
					break;
				case BaseDanmaku.TYPE_FIX_TOP:
					x = (w - tw) / 2;
					y = topY;
					topY += th;
					break;
				case BaseDanmaku.TYPE_FIX_BOTTOM:
					bottomY += th;
					x = (w - tw) / 2;
					y = h - bottomY;
					break;
				default: {
					SpecialDanmaku s = (SpecialDanmaku) d;
					float move = s.translationDuration > 0 ? Math.min(1f, (float) dt / s.translationDuration) : 0;
					float fade = s.alphaDuration > 0 ? Math.min(1f, (float) dt / s.alphaDuration) : 0;
					x = s.beginX + s.deltaX * move;
					y = s.beginY + s.deltaY * move;
					float alpha = s.beginAlpha + (s.endAlpha - s.beginAlpha) * fade;
					paint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, alpha))));
				}
			}
			if (d.borderColor != 0) {
				border.setColor(d.borderColor);
				canvas.drawRect(x, y, x + tw, y + th, border);
			}
			for (int i = 0; i < lines.length; i++)
				canvas.drawText(lines[i], x + d.padding, y + d.padding + i * lh - paint.ascent(), paint);
		}
		if (running) postInvalidateOnAnimation();
	}
}
