/*
 * Wraps another serialization descriptor to present it as nullable: the serial name gains a
 * trailing '?', isNullable reports true, and every element, kind, inline and annotation query is
 * forwarded unchanged to the wrapped descriptor. The set of serial names is computed once in the
 * constructor and returned from getSerialNames on each call. Equality and hashing depend on the
 * wrapped descriptor alone.
 */
package app.launcher;

import java.util.List;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlin.jvm.internal.Intrinsics;

public final class NullableSerialDescriptor implements SerialDescriptor, CachedNames {
    public final SerialDescriptor delegate;
    public final String serialName;

    public NullableSerialDescriptor(SerialDescriptor delegate) {
        this.delegate = delegate;
        // For a delegate named "Point" this yields "Point?"; the name is built once and never
        // recomputed.
        this.serialName = delegate.getSerialName() + '?';
        this.elementNames = Platform_commonKt.cachedSerialNames(delegate);
    }

    public final Set elementNames;

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public SerialDescriptor getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public String getSerialName() {
        return this.serialName;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public boolean isNullable() {
        // True even when the wrapped descriptor is itself nullable.
        return true;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public SerialKind getKind() {
        return this.delegate.getKind();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public List getElementAnnotations(int index) {
        return this.delegate.getElementAnnotations(index);
    }

    @Override // kotlinx.serialization.internal.CachedNames
    public Set getSerialNames() {
        return this.elementNames;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NullableSerialDescriptor)) {
            return false;
        }
        SerialDescriptor serialDescriptor = this.delegate;
        SerialDescriptor serialDescriptor2 = ((NullableSerialDescriptor) other).delegate;
        // Two wrappers are equal exactly when their delegates are equal, so the '?' suffix plays
        // no part in the comparison.
        return !Intrinsics.areEqual(serialDescriptor, serialDescriptor2) ? false : true;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public boolean isElementOptional(int index) {
        return this.delegate.isElementOptional(index);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public boolean isInline() {
        return this.delegate.isInline();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    public int hashCode() {
        // Derived only from the delegate, which keeps it consistent with equals; a delegate hash
        // of 7 gives 217.
        return this.delegate.hashCode() * 31;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public String getElementName(int index) {
        return this.delegate.getElementName(index);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public int getElementIndex(String name) {
        return this.delegate.getElementIndex(name);
    }

    public String toString() {
        // Built from the delegate's toString rather than from serialName, so it can differ from
        // getSerialName if the delegate prints something other than its name.
        return this.delegate + "?";
    }
}
