/*
 * Wraps a Java Class as a ClassHolder whose equality and hash come from that Class, so wrappers of
 * one class are interchangeable as map keys; toString marks reflection as unavailable.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class ClassWrapper implements ClassHolder {

	public ClassWrapper(Class jClass) {
		this.jClass = jClass;
	}

	public final Class jClass;

	@Override
	public final boolean equals(Object other) {
		return other instanceof ClassWrapper && Intrinsics.areEqual(this.jClass, ((ClassWrapper) other).jClass);
	}

	@Override
	public final int hashCode() {
		return this.jClass.hashCode();
	}

	@Override
	public final Class getJavaClass() {
		return this.jClass;
	}


	@Override
	public final String toString() {
		return this.jClass.toString() + " (Kotlin reflection is not available)";
	}
}
