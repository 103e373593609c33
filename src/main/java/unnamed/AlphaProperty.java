/*
 * Exposes a view's alpha as a nineoldandroids FloatProperty, so animators can read and write it
 * through AnimatorProxy.wrap by passing a property object instead of a name.
 */
package unnamed;

import com.nineoldandroids.util.FloatProperty;
import com.nineoldandroids.view.animation.AnimatorProxy;

final class AlphaProperty extends FloatProperty {
	AlphaProperty(String name) {
		super(name);
	}

	@Override
	public final Object get(Object object) {
		return Float.valueOf(AnimatorProxy.wrap(((android.view.View) object))
				.getAlpha());
	}

	@Override
	public final void setValue(Object object, float alpha) {
		AnimatorProxy.wrap((android.view.View) object).setAlpha(alpha);
	}
}
