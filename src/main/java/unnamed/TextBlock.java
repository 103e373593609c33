/*
 * Holds a span of text with attached data and its start and end offsets; the view argument is not
 * kept.
 */
package unnamed;

import com.lordetor.player.utils.MTextView;

public final class TextBlock
{
	public Object data;
	public CharSequence text;
	public int start;
	public int end;

	public TextBlock(MTextView paramMTextView)
	{
	}
}
