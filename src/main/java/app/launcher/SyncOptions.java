/*
 * Holds three boolean flags and a count as plain mutable fields, defaulting to false and 0, with
 * no behavior.
 */
package app.launcher;

public final class SyncOptions {
    public boolean flagA;

    public boolean flagB;

    public boolean flagC;

    public int count;
}
