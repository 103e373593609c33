/*
 * Reads the episode number typed into the activity's input and calls showJuJi only when it parses
 * as an integer above 10.
 */
package unnamed;

import android.view.View;

final class EpisodeInputClickListener implements View.OnClickListener
{
	private VideoInfoHandler panel;
	
	EpisodeInputClickListener(VideoInfoHandler panel)
	{
		this.panel = panel;
	}
	
	@Override
	public final void onClick(View v)
	{
		int episode;
		try
		{
			episode = Integer.parseInt(panel.activity.episodeNumberInput.getText().toString());
		}
		catch (NumberFormatException e)
		{
			// Empty or non-numeric text is ignored.
			return;
		}
		// For example, "12" opens it, while "10" does nothing.
		if (episode > 10)
		{
			panel.activity.showJuJi();
		}
	}
}
