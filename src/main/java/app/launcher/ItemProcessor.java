package app.launcher;

/** Handles one item handed on by a query or a collector and returns what the caller needs of it. */
public interface ItemProcessor {
    Object process(Object input);
}
