// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.BaseDanmaku (a renderer): one danmaku's text, style, time and type.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
	public static final int TYPE_SCROLL_RL = 1, TYPE_FIX_BOTTOM = 4, TYPE_FIX_TOP = 5, TYPE_SPECIAL = 7;

	/** Start on the danmaku clock, ms. */
	public long time;
	/** One line of text, or several in lines (drawn instead of text when set). */
	public String text;
	public String[] lines;
	/** Gap between the text and its border, px. */
	public int padding;
	public byte priority;
	public float textSize;
	/** Colours as ARGB ints; 0 means no shadow or no border. */
	public int textColor, textShadowColor, borderColor;
	public int userId;
	public boolean isLive;
	public float rotationY, rotationZ;
	private final int type;
	private Duration duration;
	private DanmakuTimer timer;

	public BaseDanmaku(int type, Duration duration) {
		this.type = type;
		this.duration = duration;
	}

	public int getType() {
		return type;
	}

	public void setDuration(Duration duration) {
		this.duration = duration;
	}

	public long getDuration() {
		return duration.value;
	}

	/** The clock the timing checks read; the view sets it when the danmaku is added. */
	public void setTimer(DanmakuTimer timer) {
		this.timer = timer;
	}

	/** True when no clock is set or the clock is past the end of the danmaku's time on screen. */
	public boolean isTimeOut() {
		return timer == null || timer.currMillisecond - time > getDuration();
	}

	/** True when no clock is set or the clock is outside [time, time + duration]. */
	public boolean isOutside() {
		return timer == null || timer.currMillisecond < time || isTimeOut();
	}
}
