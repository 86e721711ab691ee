package app.launcher;

import java.util.Set;

/**
 * Looks up values by class or by key.
 */
public interface ResultResolver {

    Object resolve(ClassArgument key);

    DeferredHandle resolveDeferred(ClassArgument key);

    ValueProvider resolveProvider(ClassArgument key);

    Set keys(ClassArgument key);

    /**
     * translateAs and lookup take a raw Class key, not a ClassArgument.
     */
    ValueProvider translateAs(Class key);

    Object lookup(Class key);
}
