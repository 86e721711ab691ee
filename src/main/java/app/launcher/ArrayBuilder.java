/*
 * Collects non-null elements in an array whose slots [0, size) are filled. Capacity grows by half
 * plus one, or to a power of two when more is asked. The requiresCopy flag makes the next capacity
 * check copy the array even when no growth is needed. Two equivalent growth paths exist: append
 * uses ensureCapacity and add uses ensureRoomFor. addAllFrom copies in bulk from an
 * ArrayBackedCollection and otherwise feeds each element to the subclass's addUnchecked.
 */
package app.launcher;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ArrayBuilder {
    public Object[] contents;
    public int size;
    public boolean requiresCopy;

    /**
     * Returns the current size if it already fits; otherwise 1.5x plus one, or the next power of
     * two at or above the request. Example: size 4 needing 5 gives 4+2+1=7; size 4 needing 20
     * gives highestOneBit(19)<<1 = 32. A negative request means size plus count overflowed int.
     */
    public static int growCapacityFast(int size, int minInitialCapacity) {
        if (minInitialCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        } else if (minInitialCapacity <= size) {
            return size;
        } else {
            int newCapacity = size + (size >> 1) + 1;
            if (newCapacity < minInitialCapacity) {
                newCapacity = Integer.highestOneBit(minInitialCapacity - 1) << 1;
            }
            // Near the top of the int range the shift or sum wraps negative, so the result is
            // clamped to MAX_VALUE.
            return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
        }
    }

    public void ensureCapacity(int minCapacity) {
        Object[] source = this.contents;
        int oldCapacity = source.length;
        int newCapacity = growCapacityFast(oldCapacity, this.size + minCapacity);
        // With requiresCopy set, copyOf runs even at the same length, giving the builder its own
        // array.
        if (newCapacity > oldCapacity || this.requiresCopy) {
            this.contents = Arrays.copyOf(this.contents, newCapacity);
            this.requiresCopy = false;
        }
    }

      public ArrayBuilder() {
         // The default capacity is 4.
         StringFormatter.checkNonNegative("initialCapacity", 4);
         this.contents = new Object[4];
         this.size = 0;
      }

      public ArrayBuilder(int initialCapacity) {
         StringFormatter.checkNonNegative("initialCapacity", initialCapacity);
         this.contents = new Object[initialCapacity];
         this.size = 0;
      }


    /**
     * Subclass hook that addAllFrom calls per element when no bulk copy applies.
     */
    public abstract ArrayBuilder addUnchecked(Object element);

    /**
     * A null element throws before any growth, so size and contents are left unchanged.
     */
    public void append(Object element) {
        Object check = element;
        if (element == null) {
            throw new NullPointerException();
        } else {
            this.ensureCapacity(1);
            this.contents[this.size++] = check;
        }
    }

    /**
     * Same steps as ensureCapacity, using growCapacity, which computes the same capacities.
     */
    public void ensureRoomFor(int minCapacity) {
        int oldCapacity = this.contents.length;
        int newCapacity = growCapacity(oldCapacity, this.size + minCapacity);
        if (newCapacity > oldCapacity || this.requiresCopy) {
            this.contents = Arrays.copyOf(this.contents, newCapacity);
            this.requiresCopy = false;
        }
    }

      public static int growCapacity(int size, int minInitialCapacity) {
         if (minInitialCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
         } else {
            int newCapacity;
            if (minInitialCapacity <= size) {
               newCapacity = size;
            } else {
               newCapacity = size + (size >> 1) + 1;
               if (newCapacity < minInitialCapacity) {
                  newCapacity = Integer.highestOneBit(minInitialCapacity - 1) << 1;
               }

               if (newCapacity < 0) {
                  newCapacity = Integer.MAX_VALUE;
               }
            }

            return newCapacity;
         }
      }


      public void add(Object element) {
      Object check = element;
      if (element == null) {
         throw new NullPointerException();
      } else {
         ensureRoomFor(1);
         this.contents[this.size++] = check;
      }
   }


    /**
     * The array goes to ArrayChecks before any growth, then is copied in one block after the
     * current elements.
     */
    public void addAll(Object... array) {
        int count = array.length;
        ArrayChecks.checkElementsNotNull(count, array);
        ensureCapacity(count);
        System.arraycopy(array, 0, this.contents, this.size, count);
        this.size += count;
    }
    

      public void addAllFrom(Iterable source) {
      if (source instanceof Collection) {
         Collection prefix = (Collection)source;
         // A collection's full size is reserved in one growth step before its elements are added.
         this.ensureCapacity(prefix.size());
         if (source instanceof ArrayBackedCollection) {
            // copyInto gets the current size and the array, and its return value becomes the new
            // size; addUnchecked is not called on this path.
            this.size = ((ArrayBackedCollection)source).copyInto(this.size, this.contents);
            return;
         }
      }

      // Other iterables, and collections of other kinds, are added one element at a time.
      Iterator endIndex = source.iterator();

      while(endIndex.hasNext()) {
         Object element = endIndex.next();
         this.addUnchecked(element);
      }

   }

}
