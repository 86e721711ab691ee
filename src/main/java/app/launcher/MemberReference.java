package app.launcher;

/**
 * A reference to a property or function of a class (owner type, name and JVM descriptor), bound to
 * a receiver or not (ReferenceDefaults.noReceiver). resolveMember yields the member the reference
 * stands for: the reference itself, as the members it serves are compiled into it.
 */
public abstract class MemberReference implements CallableMember {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public MemberReference(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public CallableMember resolveMember() {
        return asSelf();
    }

    public abstract CallableMember asSelf();

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MemberReference)) {
            return false;
        }
        MemberReference reference = (MemberReference) other;
        return owner.equals(reference.owner) && name.equals(reference.name) && signature.equals(reference.signature)
                && java.util.Objects.equals(receiver, reference.receiver);
    }

    @Override
    public int hashCode() {
        return (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode();
    }

    @Override
    public String toString() {
        return "property " + name;
    }
}
