/*
 * Holds one video title with a getter, a setter and a toString that prints it.
 */
package com.lordetor.player.framewidght;

public class ViewPagerBean
{
	private String	videoTitle;

	public String getVideotitle()
	{
		return videoTitle;
	}

	public void setVideotitle(String videoTitle)
	{
		this.videoTitle = videoTitle;
	}

	@Override
	public String toString()
	{
		return "ViewPagerBean [videotitle=" + videoTitle + "]";
	}
}
