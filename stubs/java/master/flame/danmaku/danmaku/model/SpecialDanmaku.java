// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.SpecialDanmaku (a renderer): a danmaku that moves along a line and fades.
package master.flame.danmaku.danmaku.model;

public class SpecialDanmaku extends BaseDanmaku {
	/** Path in px: drawn at (beginX, beginY) + (deltaX, deltaY) * progress over translationDuration ms. endX/endY as given. */
	public float beginX, beginY, endX, endY, deltaX, deltaY;
	/** Opacity as a fraction (1 opaque, 0 or less gone), from beginAlpha to endAlpha over alphaDuration ms. */
	public float beginAlpha = 1, endAlpha = 1;
	public long alphaDuration, translationDuration;

	public SpecialDanmaku(Duration duration) {
		super(TYPE_SPECIAL, duration);
	}
}
