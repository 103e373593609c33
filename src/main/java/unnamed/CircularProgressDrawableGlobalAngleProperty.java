/*
 * Exposes a CircularProgressDrawable's current global angle as a Float-valued
 * android.util.Property, so an animator can read it through get and write it through set.
 */
package unnamed;

import android.util.Property;

import com.lordetor.player.utils.CircularProgressDrawable;

public final class CircularProgressDrawableGlobalAngleProperty extends Property
{
	/**
	 * The drawable argument is not kept; only the value class and name reach Property, and set
	 * must receive a non-null Float.
	 */
	public CircularProgressDrawableGlobalAngleProperty(CircularProgressDrawable paramCircularProgressDrawable, Class paramClass, String paramString)
	{
		super(paramClass, paramString);
	}

	public final Object get(Object paramObject)
	{
		return Float.valueOf(((CircularProgressDrawable)paramObject).getCurrentGlobalAngle());
	}

	public final  void set(Object paramObject1, Object paramObject2)
	{
		((CircularProgressDrawable)paramObject1).setCurrentGlobalAngle(((Float)paramObject2).floatValue());
	}
}
