package app.launcher

/**
 * Marks a container that only lets its owner reach the dependencies the owner declared.
 */
interface ScopeAccess
