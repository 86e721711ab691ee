package app.launcher;

public abstract class TypeRegistryHolder {
    public static final TaskDispatcherOrphans registry;

    static {
        TypeRegistryBuilder typeRegistryBuilder = new TypeRegistryBuilder();
        ScopeKind scopeKind = ScopeKind.DEFAULT;
        typeRegistryBuilder.register(TypeRegistryHolder.class, scopeKind);
        typeRegistryBuilder.register(RegistryMember.class, scopeKind);
        registry = new TaskDispatcherOrphans(17, typeRegistryBuilder);
    }
}
