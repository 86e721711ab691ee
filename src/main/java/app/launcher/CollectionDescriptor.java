/*
 * Implements kotlinx.serialization's SerialDescriptor for list-kind structures. Every position
 * shares the single element descriptor passed in, element names are decimal index strings, and
 * only negative indices are rejected. Subclasses supply getSerialName, which equals, hashCode and
 * toString combine with the element descriptor.
 */
package app.launcher;

import java.util.Collections;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

/**
 * Describes a list-like collection: one element slot, named by its index, whose descriptor is the
 * element type's. Subclasses give the serial name.
 */
public abstract class CollectionDescriptor implements SerialDescriptor {
    public final SerialDescriptor elementDescriptor;

    public CollectionDescriptor(SerialDescriptor elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
    }

    @Override
    public SerialKind getKind() {
        return StructureKind.LIST.INSTANCE;
    }

    /**
     * Reports one slot although a list may hold any number of elements; the index-taking methods
     * still accept 0, 5 or 1000, since checkIndex rejects only negatives.
     */
    @Override
    public int getElementsCount() {
        return 1;
    }

    @Override
    public String getElementName(int index) {
        return String.valueOf(index);
    }

    /**
     * Inverse of getElementName: "3" gives 3, while "x" turns the parse failure into an
     * IllegalArgumentException; "-1" parses without error.
     */
    @Override
    public int getElementIndex(String name) {
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " is not a valid list index");
        }
    }

    @Override
    public boolean isElementOptional(int index) {
        checkIndex(index);
        return false;
    }

    @Override
    public List<java.lang.annotation.Annotation> getElementAnnotations(int index) {
        checkIndex(index);
        return Collections.emptyList();
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        checkIndex(index);
        return this.elementDescriptor;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public List<java.lang.annotation.Annotation> getAnnotations() {
        return Collections.emptyList();
    }

    /**
     * Two descriptors match only when both the element descriptor and the serial name match,
     * whatever the concrete subclass; hashCode mixes the same two values, so equal descriptors
     * hash alike.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CollectionDescriptor)) return false;
        CollectionDescriptor that = (CollectionDescriptor) other;
        return this.elementDescriptor.equals(that.elementDescriptor) && getSerialName().equals(that.getSerialName());
    }

    @Override
    public int hashCode() {
        return this.elementDescriptor.hashCode() * 31 + getSerialName().hashCode();
    }

    @Override
    public String toString() {
        return getSerialName() + "(" + this.elementDescriptor + ")";
    }

    /**
     * Shared by the three per-element queries, so all of them fail alike on a negative index.
     */
    private void checkIndex(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("Illegal index " + index + ", " + getSerialName() + " expects only non-negative indices");
        }
    }
}
