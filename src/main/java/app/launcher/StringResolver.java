/*
 * Declares a lookup that returns a StatementProvider for an authority string.
 */
package app.launcher;

public interface StringResolver {
    StatementProvider statementFor(String authority);
}
