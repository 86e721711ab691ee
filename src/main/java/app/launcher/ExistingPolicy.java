/*
 * Four constants, REPLACE to APPEND_OR_REPLACE, that carry no fields or behavior.
 */
package app.launcher;

public enum ExistingPolicy {

   REPLACE,
   KEEP,
   APPEND,
   APPEND_OR_REPLACE;

   ExistingPolicy() {}
}
