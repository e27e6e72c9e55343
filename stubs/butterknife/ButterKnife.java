/*
 * Stand-in for ButterKnife: binds a target's views by constructing its generated
 * <Class>_ViewBinding(target, view).
 */
package butterknife;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {
    /** The binding constructor of each target class. */
    public static final Map<Class<?>, Constructor<? extends Unbinder>> a = new LinkedHashMap<>();

    public static Unbinder a(Object target, View source) {
        Class<?> targetClass = target.getClass();
        try {
            Constructor<? extends Unbinder> constructor = a.get(targetClass);
            if (constructor == null) {
                constructor = targetClass.getClassLoader().loadClass(targetClass.getName() + "_ViewBinding")
                        .asSubclass(Unbinder.class).getConstructor(targetClass, View.class);
                a.put(targetClass, constructor);
            }
            return constructor.newInstance(target, source);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException("Unable to bind views for " + targetClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + targetClass.getName(), e);
        }
    }
}
