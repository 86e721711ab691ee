package app.launcher

import com.google.firebase.components.Qualified
import com.google.firebase.inject.Provider as DependencyProvider

/** A dependency key: the class asked for, with its qualifier if any. */
typealias ClassArgument = Qualified<*>

/**
 * A component container: hands out the dependencies registered in it by key or by class, as a
 * provider, as a deferred value, or as the set of everything bound to a key.
 */
interface DependencyScope {
    fun resolve(key: ClassArgument): Any?

    fun resolveClass(c: Class<*>): Any?

    fun resolveProvider(key: ClassArgument): DependencyProvider<*>

    fun resolveDeferred(key: ClassArgument): CheckHolder

    fun getSlotAt(key: ClassArgument): Set<*>?
}
