package app.launcher;

import android.app.Activity;
import android.graphics.Rect;

import java.lang.reflect.Method;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * One shape check of the window extensions that {@link WindowLayoutLoader} makes through
 * {@link ReflectionGuard}, chosen by kind: 0 the display fold feature, 1 the folding feature,
 * 2 the layout component's listener methods taking a java.util.function.Consumer, 3 the
 * supported window features. Classes come from the loader's class loader.
 */
public final class ReflectionCheck implements Function0 {
    public final WindowLayoutLoader loader;
    public final int kind;

    public ReflectionCheck(WindowLayoutLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            return check();
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // ReflectionGuard cannot see checked exceptions through Function0; a missing part
            // is a failed check.
            return false;
        }
    }

    private boolean check() throws ClassNotFoundException, NoSuchMethodException {
        ClassLoader classLoader = loader.classLoader;
        switch (kind) {
            case 0: {
                Class feature = classLoader.loadClass("androidx.window.extensions.layout.DisplayFoldFeature");
                return ReflectionGuard.returns(feature.getMethod("getType"), int.class)
                        && ReflectionGuard.returns(feature.getMethod("hasProperty", int.class), boolean.class)
                        && ReflectionGuard.returns(feature.getMethod("hasProperties", int[].class), boolean.class);
            }
            case 1: {
                Class feature = classLoader.loadClass("androidx.window.extensions.layout.FoldingFeature");
                return ReflectionGuard.returns(feature.getMethod("getBounds"), Rect.class)
                        && ReflectionGuard.returns(feature.getMethod("getType"), int.class)
                        && ReflectionGuard.returns(feature.getMethod("getState"), int.class);
            }
            case 2: {
                Class consumer = classLoader.loadClass("java.util.function.Consumer");
                Class component = classLoader.loadClass("androidx.window.extensions.layout.WindowLayoutComponent");
                return ReflectionGuard.isPublic(component.getMethod("addWindowLayoutInfoListener", Activity.class, consumer))
                        && ReflectionGuard.isPublic(component.getMethod("removeWindowLayoutInfoListener", consumer));
            }
            default: {
                Class features = classLoader.loadClass("androidx.window.extensions.layout.SupportedWindowFeatures");
                Method folds = features.getMethod("getDisplayFoldFeatures");
                return ReflectionGuard.returns(folds, List.class);
            }
        }
    }
}
