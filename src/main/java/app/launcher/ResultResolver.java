package app.launcher;

import com.google.firebase.components.Qualified;
import java.util.Set;

/**
 * Looks up values by class or by key.
 */
public interface ResultResolver {

    Object resolve(Qualified key);

    CheckHolder resolveDeferred(Qualified key);

    ValueProvider resolveProvider(Qualified key);

    Set keys(Qualified key);

    /**
     * translateAs and lookup take a raw Class key, not a ClassArgument.
     */
    ValueProvider translateAs(Class key);

    Object lookup(Class key);
}
