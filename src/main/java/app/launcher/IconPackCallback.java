/*
 * Adds no members to BaseCallback and serves only as a distinct type.
 */
package app.launcher;

public interface IconPackCallback extends BaseCallback {}
