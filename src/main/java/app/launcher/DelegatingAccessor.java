/*
 * A member reference with no bound receiver whose reads are forwarded: apply reads through get,
 * and invokeDelegate resolves the underlying member and calls that member's own invokeDelegate.
 */
package app.launcher;

public class DelegatingAccessor extends MemberReference implements ReadableMember {
    public DelegatingAccessor(Class type, String name, String desc, int flags) {
        super(ReferenceDefaults.noReceiver, type, name, desc, flags);
    }

    @Override
    public final void invokeDelegate() {
        ((ReadableMember) resolveMember()).invokeDelegate();
    }

    @Override
    public final CallableMember asSelf() {
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object apply(Object obj) {
        return get(obj);
    }

    @Override
    public Object get(Object obj) {
        invokeDelegate();
        throw null;
    }
}
