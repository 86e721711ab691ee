package app.launcher;

/**
 * A script value that holds named properties (an object).
 */
public interface ScriptMapValue {
    /** The property's value, or ScriptValue.UNDEFINED where there is none. */
    ScriptValue get(String name);

    boolean hasProperty(String name);

    /** Sets the property; a null value removes it. */
    void put(String name, ScriptValue value);
}
