/*
 * Builds a value on demand from the stored object, with kind choosing how: kind 0 merges a
 * ValueTriple into one BigInteger, and any other kind yields an array sized to a stored Flow
 * array.
 */
package app.launcher;

import java.math.BigInteger;

public final class BigIntegerSupplier extends BaseLambda implements NoArgFunction {
   public final int kind;
   public final Object value;

   public BigIntegerSupplier(int kind, Object value) {
      super(0);
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object compute() {
      switch (this.kind){
        case 0:
         // packs the three values into one number, 32 bits apart
         ValueTriple triple = (ValueTriple) this.value;
         // For example, first 1, second 2 and third 3 give 1·2^64 + 2·2^32 + 3.
         return BigInteger.valueOf(triple.first).shiftLeft(32).or(BigInteger.valueOf(triple.second)).shiftLeft(32).or(BigInteger.valueOf(triple.third));
        default:
         kotlinx.coroutines.flow.Flow[] wrappers = (kotlinx.coroutines.flow.Flow[]) this.value;
         // Each slot starts null.
         return new ConstraintState[wrappers.length];
      }
   }
}
