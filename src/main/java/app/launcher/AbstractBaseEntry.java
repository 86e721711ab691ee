/*
 * Abstract type that adds no members of its own to BaseEntity.
 */
package app.launcher;

public abstract class AbstractBaseEntry extends BaseEntity {
}
