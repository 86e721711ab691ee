/*
 * Immutable holder for three values of fixed types, each assigned once in the constructor.
 */
package app.launcher;

public final class Triple {
   public final FirstValue first;
   public final SecondValue second;
   public final ThirdValue third;

   public Triple(FirstValue first, SecondValue second, ThirdValue third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
