/*
 * Holds measured text layout: width, line spacing and multiplier, line limit, total height and
 * per-line entries; lines starts null.
 */
package unnamed;

import com.lordetor.player.utils.MTextView;

import java.util.ArrayList;

public final class TextLayoutInfo
{
	public int width;
	public float lineSpacing;
	public float spacingMultiplier;
	public int maxLines;
	public int totalHeight;
	public ArrayList<LineInfo> lines;

	public TextLayoutInfo(MTextView paramMTextView)
	{
	}
}
