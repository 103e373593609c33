/*
 * Exposes a CircularProgress view's current global angle as a Float-valued android.util.Property
 * that an animator reads through get and writes through set.
 */
package unnamed;

import android.util.Property;

import com.lordetor.player.utils.CircularProgress;

public final class CircularProgressGlobalAngleProperty extends Property
{
	/**
	 * The view argument is not kept; set unboxes its value, so it must be a non-null Float.
	 */
	public CircularProgressGlobalAngleProperty(CircularProgress paramCircularProgress, Class paramClass, String paramString)
	{
		super(paramClass, paramString);
	}

	public final Object get(Object paramObject)
	{
		return Float.valueOf(((CircularProgress)paramObject).getCurrentGlobalAngle());
	}

	public final void set(Object paramObject1, Object paramObject2)
	{
		((CircularProgress)paramObject1).setCurrentGlobalAngle(((Float)paramObject2).floatValue());
	}
}
