package app.launcher

import com.google.firebase.inject.Provider

/**
 * Hands out a provider for the dependency registered under a class.
 */
interface ProviderAccess {
    fun resolveProviderOf(c: Class<*>): Provider<*>
}
