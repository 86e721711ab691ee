package app.launcher;

import android.content.Context;

import java.util.List;

import org.koin.core.error.InstanceCreationException;
import org.koin.core.error.KoinApplicationAlreadyStartedException;

public interface ModuleLoader {
    /**
     * Can throw if an instance cannot be created or the Koin application has already started.
     */
    Object initialize(Context context) throws InstanceCreationException, KoinApplicationAlreadyStartedException;

    List getModules();
}
