/*
 * Exposes one shared Koin Module that is created when the class loads.
 */
package app.launcher;

import org.koin.core.module.Module;

public abstract class Holder2 {
    public static final Module instance = new Module();

    public static final Module getInstance() {
        return instance;
    }
}
