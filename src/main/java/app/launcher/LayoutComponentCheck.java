package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Shape check of the layout component's listener methods that take a Context and the
 * extensions' own Consumer type (vendor API level 2 on), made by {@link WindowLayoutLoader}.
 */
public final class LayoutComponentCheck implements Function0 {
    public final WindowLayoutLoader loader;

    public LayoutComponentCheck(WindowLayoutLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object invoke() {
        try {
            ClassLoader classLoader = loader.classLoader;
            Class consumer = classLoader.loadClass("androidx.window.extensions.core.util.function.Consumer");
            Class component = classLoader.loadClass("androidx.window.extensions.layout.WindowLayoutComponent");
            return ReflectionGuard.isPublic(component.getMethod("addWindowLayoutInfoListener", Context.class, consumer))
                    && ReflectionGuard.isPublic(component.getMethod("removeWindowLayoutInfoListener", consumer));
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return false;
        }
    }
}
