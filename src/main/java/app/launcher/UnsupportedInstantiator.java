/*
 * Gson allocator that never creates an instance; each call throws, naming the class.
 */
package app.launcher;

public final class UnsupportedInstantiator extends com.google.gson.internal.UnsafeAllocator {
    @Override // com.google.gson.internal.UnsafeAllocator
    public final Object newInstance(Class clz) {
        throw new UnsupportedOperationException("Cannot allocate " + clz);
    }
}
