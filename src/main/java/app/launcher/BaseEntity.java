package app.launcher;

/**
 * Base of the database entity types; the entity classes carry their own columns.
 */
public abstract class BaseEntity {
}
