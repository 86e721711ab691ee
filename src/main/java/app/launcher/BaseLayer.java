/*
 * Abstract class adding no members of its own to DialogSections.
 */
package app.launcher;

public abstract class BaseLayer extends DialogSections {}
