/*
 * Supplies a value on demand for one of three kinds fixed at construction. Kind 0 treats value as
 * a class name and builds a ComponentRegistrar from it by reflection; kind 1 returns value as a
 * registrar; any other kind treats value as a FirebaseApp and wraps it in a new IidStore. A value
 * of the wrong type for the kind fails with ClassCastException inside get.
 */
package firebase.providers;

import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.InvalidRegistrarException;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.local.IidStore;

import java.lang.reflect.InvocationTargetException;

public final class ComponentProvider implements Provider {
    public final int kind;
    public final Object value;

    public ComponentProvider(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (kind) {
            case 0:
                String className = (String) value;
                ComponentRegistrar componentRegistrar = null;
                try {
                    Class<?> cls = Class.forName(className);
                    // isAssignableFrom accepts implementations and subinterfaces; the
                    // InvalidRegistrarException thrown here is not caught below and reaches the
                    // caller.
                    if (!ComponentRegistrar.class.isAssignableFrom(cls)) {
                        throw new InvalidRegistrarException(String.format("Class %s is not an instance of %s", className, "com.google.firebase.components.ComponentRegistrar"));
                    }
                    // Requires a no-argument constructor. A missing or inaccessible one, an
                    // abstract class, or a throwing constructor each become
                    // InvalidRegistrarException carrying the cause.
                    componentRegistrar = (ComponentRegistrar) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (ClassNotFoundException unused) {
                    // A class missing at runtime only logs a warning, so get returns null.
                    Log.w("ComponentDiscovery", String.format("Class %s is not an found.", className));
                } catch (IllegalAccessException e) {
                    throw new InvalidRegistrarException(String.format("Could not instantiate %s.", className), e);
                } catch (InstantiationException e2) {
                    throw new InvalidRegistrarException(String.format("Could not instantiate %s.", className), e2);
                } catch (NoSuchMethodException e3) {
                    throw new InvalidRegistrarException(String.format("Could not instantiate %s", className), e3);
                } catch (InvocationTargetException e4) {
                    throw new InvalidRegistrarException(String.format("Could not instantiate %s", className), e4);
                }
                return componentRegistrar;
            case 1:
                return (ComponentRegistrar) value;
            default:
                FirebaseApp instance = (FirebaseApp) value;
                // Nothing is cached: each get creates another IidStore.
                return new IidStore(instance);
        }
    }
}
