/*
 * Decides by reflection whether the device's window extensions expose a usable
 * WindowLayoutComponent, and returns it or null. getWindowLayoutComponent first confirms that the
 * provider and extension classes exist and that their methods are public with the expected return
 * types. It then gates on the vendor API level, which asks for more checks at higher levels, and
 * only then calls WindowExtensionsProvider. Lookups go through both the loader read from
 * loaderHolder and the directly stored classLoader.
 */
package app.launcher;

import androidx.window.core.ExtensionsUtil;
import androidx.window.extensions.WindowExtensionsProvider;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class WindowLayoutLoader {
    public final ClassLoader classLoader;
    public final ActivityCallbacks checker;
    public final ValueHolder loaderHolder;

    public WindowLayoutLoader(ClassLoader classLoader, ActivityCallbacks activityCallbacks) {
        this.classLoader = classLoader;
        this.checker = activityCallbacks;
        this.loaderHolder = new ValueHolder(29, classLoader);
    }

    /**
     * True only when ReflectionCheck variant 2 passes under ReflectionGuard; at vendor level 1
     * this check alone decides support.
     */
    public final boolean hasExtensionsProvider() {
        return ReflectionGuard.check(new ReflectionCheck(this, 2));
    }

    /**
     * The layout check runs only after the provider check has passed.
     */
    public final boolean hasLayoutSupport() {
        return hasExtensionsProvider() && ReflectionGuard.check(new LayoutComponentCheck(this));
    }

    public final WindowLayoutComponent getWindowLayoutComponent() {
        // The holder's loader resolves the provider and WindowExtensions classes, while the layout
        // classes are resolved through classLoader.
        ClassLoader loader = (ClassLoader) this.loaderHolder.value;
        WindowLayoutComponent windowLayoutComponent = null;
        boolean z = false;
        boolean providerFound;
        try {
            loader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
            providerFound = true;
        } catch (ClassNotFoundException | NoClassDefFoundError unused) {
            providerFound = false;
        }
        boolean returnsLayoutComponent = false;
        if (providerFound) {
            try {
                Method method = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider").getDeclaredMethod("getWindowExtensions", new Class[0]);
                Class<?> loadClass = loader.loadClass("androidx.window.extensions.WindowExtensions");
                // getWindowExtensions must be public and return exactly WindowExtensions, and
                // getWindowLayoutComponent must be public and return WindowLayoutComponent. Any
                // missing class or method counts as unsupported.
                if (method.getReturnType().equals(loadClass) && Modifier.isPublic(method.getModifiers())) {
                    Method layoutMethod = loader.loadClass("androidx.window.extensions.WindowExtensions").getMethod("getWindowLayoutComponent", new Class[0]);
                    Class<?> layoutClass = this.classLoader.loadClass("androidx.window.extensions.layout.WindowLayoutComponent");
                    returnsLayoutComponent = Modifier.isPublic(layoutMethod.getModifiers()) && layoutMethod.getReturnType().equals(layoutClass);
                }
            } catch (ClassNotFoundException | NoSuchMethodException unused) {
                returnsLayoutComponent = false;
            }
        }
        if (returnsLayoutComponent && ReflectionGuard.check(new ReflectionCheck(this, 1))) {
            // Below vendor level 1 nothing qualifies. Level 1 needs only the provider check, and
            // levels 2 to 4 need hasLayoutSupport. Level 5 and above also need checks 0 and 3 plus
            // a public getSupportedWindowFeatures that returns SupportedWindowFeatures. For
            // example, at level 3 the component is fetched whenever hasLayoutSupport is true.
            int apiLevel = ExtensionsUtil.INSTANCE.getSafeVendorApiLevel();
            if (apiLevel >= 1) {
                if (apiLevel == 1) {
                    z = hasExtensionsProvider();
                } else if (apiLevel < 5) {
                    z = hasLayoutSupport();
                } else if (hasLayoutSupport() && ReflectionGuard.check(new ReflectionCheck(this, 0)) && ReflectionGuard.check(new ReflectionCheck(this, 3))) {
                    try {
                        Method method2 = this.classLoader.loadClass("androidx.window.extensions.layout.WindowLayoutComponent").getMethod("getSupportedWindowFeatures", new Class[0]);
                        if (Modifier.isPublic(method2.getModifiers())) {
                            Class<?> returnType2 = method2.getReturnType();
                            Class<?> loadClass2 = this.classLoader.loadClass("androidx.window.extensions.layout.SupportedWindowFeatures");
                            if (returnType2.equals(loadClass2)) {
                                z = true;
                            }
                        }
                    } catch (ClassNotFoundException | NoSuchMethodException unused) {
                    }
                }
            }
        }
        // Even after every check passes, the real call can throw UnsupportedOperationException; it
        // is swallowed, so the method returns null.
        if (z) {
            try {
                windowLayoutComponent = WindowExtensionsProvider.getWindowExtensions().getWindowLayoutComponent();
            } catch (UnsupportedOperationException unused2) {
            }
        }
        return windowLayoutComponent;
    }
}
