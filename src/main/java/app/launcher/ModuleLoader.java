/*
 * Contract for starting up from an Android Context, which may throw Koin errors, and for listing
 * modules.
 */
package app.launcher;

import android.content.Context;

import java.util.List;

import org.koin.core.error.InstanceCreationException;
import org.koin.core.error.KoinAppAlreadyStartedException;

public interface ModuleLoader {
    Object initialize(Context context) throws InstanceCreationException, KoinAppAlreadyStartedException;

    List getModules();
}
