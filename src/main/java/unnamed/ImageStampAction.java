/*
 * Drawing action that stamps the bitmap at each move point with its top-left corner at (x, y) and
 * records those points; up discards the recorded points.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lordetor.player.utils.Action;
import com.lordetor.player.utils.PicCoordinate;

import java.util.ArrayList;
import java.util.List;

public final class ImageStampAction extends Action
{
	public Bitmap bitmap;
	public List<PicCoordinate> coordinates;

	public ImageStampAction(Bitmap paramBitmap)
	{
		this.bitmap = paramBitmap;
		this.coordinates = new ArrayList();
	}

	public final void move(float paramFloat1, float paramFloat2, Canvas paramCanvas)
	{
		this.coordinates.add(new PicCoordinate(paramFloat1, paramFloat2));
		// A null Paint draws the bitmap with default paint settings.
		paramCanvas.drawBitmap(this.bitmap, paramFloat1, paramFloat2, null);
	}

	public final void up(float paramFloat1, float paramFloat2)
	{
		this.coordinates.clear();
		this.coordinates.clear();
	}
}
