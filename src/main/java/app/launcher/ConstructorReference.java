/*
 * Provides a shared factory that builds a new DefaultInstance on each create call and is described
 * as a zero-arity reference to its no-argument constructor.
 */
package app.launcher;

public final class ConstructorReference extends Cancellable implements Factory {
   public static final ConstructorReference CONSTRUCTOR_INSTANCE = new ConstructorReference(0, DefaultInstance.class, "<init>", "<init>()V", 0);

   public ConstructorReference(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object create() {
      return new DefaultInstance();
   }
}
