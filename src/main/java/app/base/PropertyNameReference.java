package app.base;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KCallable;

/** The bound reference to a property's name (KCallable.name); saveSettings() reads the key through get(). */
public final class PropertyNameReference extends PropertyReference0Impl {
    public PropertyNameReference(int i, int j, Class cls, Object obj, String str, String str2) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public Object get() {
        return ((KCallable) getBoundReceiver()).getName();
    }
}
