/*
 * Orders TextBlocks by ascending start offset: starts 5 and 12 compare as -7. Both arguments must
 * be TextBlocks or the casts throw.
 */
package unnamed;

import com.lordetor.player.utils.MTextView;

import java.util.Comparator;

public final class TextBlockComparator
	implements Comparator
{
	public final int compare(Object paramObject1, Object paramObject2)
	{
		TextBlock localTextBlock1 = (TextBlock)paramObject1;
		TextBlock localTextBlock2 = (TextBlock)paramObject2;
		return localTextBlock1.start - localTextBlock2.start;
	}

	public TextBlockComparator(MTextView paramMTextView)
	{
	}
}
