/*
 * Holds one laid-out text line: its height plus parallel lists in which widths.get(i) belongs to
 * elements.get(i).
 */
package unnamed;

import com.lordetor.player.utils.MTextView;

import java.util.ArrayList;

public final class LineInfo
{
	public int height;
	public ArrayList<Object> elements = new ArrayList();
	public ArrayList<Integer> widths = new ArrayList();

	public LineInfo(MTextView paramMTextView)
	{
	}

	public String toString()
	{
		StringBuilder localStringBuilder = new StringBuilder("height:" + this.height + "   ");
		// The loop runs over elements' size, so widths needs at least as many entries; height 20
		// with element "a" of width 8 gives "height:20   a:8".
		for (int i = 0; i < this.elements.size(); i++)
			localStringBuilder.append(this.elements.get(i) + ":" + ((Integer)this.widths.get(i)));
		return localStringBuilder.toString();
	}
}
