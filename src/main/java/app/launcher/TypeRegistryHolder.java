/*
 * Builds one shared TaskDispatcher when the class loads, registering this class and RegistryMember
 * under the default scope kind.
 */
package app.launcher;

public abstract class TypeRegistryHolder {
    public static final TaskDispatcher registry;

    static {
        TypeRegistryBuilder typeRegistryBuilder = new TypeRegistryBuilder();
        ScopeKind scopeKind = ScopeKind.DEFAULT;
        typeRegistryBuilder.register(TypeRegistryHolder.class, scopeKind);
        typeRegistryBuilder.register(RegistryMember.class, scopeKind);
        registry = new TaskDispatcher(17, typeRegistryBuilder);
    }
}
