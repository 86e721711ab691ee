/*
 * Builds Android class loaders that search the given dex path before the parent. warmUp does
 * nothing.
 */
package app.launcher;

import dalvik.system.DelegateLastClassLoader;

public abstract class DelegatingClassLoaders {
    public static void warmUp() {
    }

    public static DelegateLastClassLoader createLoader(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
