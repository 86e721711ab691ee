package app.launcher;

public final class UnsupportedInstantiator extends ByteArrayFormatter {
    @Override // app.launcher.ByteArrayFormatter
    public final Object newInstance(Class clz) {
        throw new UnsupportedOperationException("Cannot allocate " + clz);
    }
}
