/*
 * Holds an immutable value of a native library's architecture, file name and build id, and
 * compares, hashes and prints it by all three.
 */
package app.launcher;

import java.util.Objects;

/**
 * The values of a {@link NativeLibrary}: its architecture, file name and build id.
 */
public final class NativeLibraryValue extends NativeLibrary {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public NativeLibraryValue(String arch, String libraryName, String buildId) {
        // Each field rejects null with an exception that names it, which lets equals and hashCode
        // use the fields without null checks.
        this.arch = Objects.requireNonNull(arch, "Null arch");
        this.libraryName = Objects.requireNonNull(libraryName, "Null libraryName");
        this.buildId = Objects.requireNonNull(buildId, "Null buildId");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Because the class is final, only another NativeLibraryValue can be equal.
        if (!(o instanceof NativeLibraryValue)) {
            return false;
        }
        NativeLibraryValue other = (NativeLibraryValue) o;
        return arch.equals(other.arch) && libraryName.equals(other.libraryName) && buildId.equals(other.buildId);
    }

    @Override
    public int hashCode() {
        // Hashing the same three fields as equals keeps equal values at equal hashes.
        return Objects.hash(arch, libraryName, buildId);
    }

    @Override
    public String toString() {
        // For example, "NativeLibrary{arch=arm64, libraryName=libx.so, buildId=abc}".
        return "NativeLibrary{arch=" + arch + ", libraryName=" + libraryName + ", buildId=" + buildId + "}";
    }
}
