/*
 * Adapts Android's Property to a primitive float setter: subclasses implement setValue, and the
 * boxed set unboxes the Float and forwards to it.
 */
package app.animation;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

/**
 * Subclass Property instance for float converters
 *
 * @param <T>
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class FloatProperty<T> extends Property<T, Float> {

    protected FloatProperty() {
        super(null, null);
    }

    public abstract void setValue(T object, float value);

    @Override
    public void set(T object, Float value) {
        // A null Float throws NullPointerException here on unboxing.
        setValue(object, value.floatValue());
    }

}
