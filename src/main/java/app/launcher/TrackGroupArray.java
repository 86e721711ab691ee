/*
 * Holds an ordered list of TrackGroup values that contains no nulls and no duplicates. The
 * constructor copies the varargs array, checks it for null elements and then compares every pair
 * for equality. equals compares the length and the list, and hashCode is computed on first use and
 * cached.
 */
package app.launcher;

/**
 * Immutable array of {@link TrackGroup}s.
 */
public final class TrackGroupArray {

  /** The empty array. */
  public static final TrackGroupArray EMPTY = new TrackGroupArray();

  static {
    FieldKeys.keyFor(0);
  }

  /** The number of groups in the array. Greater than or equal to zero. */
  public final int length;

  public final ImmutableList<TrackGroup> trackGroups;
  public int hash;

  public TrackGroupArray(TrackGroup... trackGroups) {
    if (trackGroups.length == 0) {
      this.trackGroups = ImmutableList.EMPTY;
    } else {
      // The array is cloned so later changes to the caller's array cannot alter this list.
      Object[] elements = trackGroups.clone();
      ArrayChecks.checkElementsNotNull(elements.length, elements);
      this.trackGroups = ColorResolver.immutableList(elements.length, elements);
    }
    this.length = trackGroups.length;
    verifyCorrectness();
  }


  /**
   * Compares each pair once, with i3 starting after i. Three groups give the pairs (0,1), (0,2)
   * and (1,2), so the cost grows with the square of the count.
   */
  private void verifyCorrectness() {
      int i = 0;
      while (i < this.trackGroups.size) {
          int i2 = i + 1;
          for (int i3 = i2; i3 < this.trackGroups.size; i3++) {
              if (((TrackGroup) this.trackGroups.get(i)).equals(this.trackGroups.get(i3))) {
                  // Any two equal groups are reported through ByteArrayFormatter.fail with an
                  // IllegalArgumentException.
                  ByteArrayFormatter.fail("", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
              }
          }
          i = i2;
      }
  }

  /**
   * Returns the {@link TrackGroup} at the specified index.
   *
   * @param index The index of the group.
   */
  public final TrackGroup get(int index) {
    return trackGroups.get(index);
  }

  @Override
  public final boolean equals(Object obj) {
      Object obj2 = this;
      if (obj2 != obj) {
          // An exact class match is required, so an object of any other class is never equal to
          // this one.
          if (obj != null && TrackGroupArray.class == obj.getClass()) {
              TrackGroupArray trackGroupArray = (TrackGroupArray) obj;
              return this.length == trackGroupArray.length && this.trackGroups.equals(trackGroupArray.trackGroups);
          }
          return false;
      }
      return true;
  }

  @Override
  public final int hashCode() {
    // Zero means not yet computed; a list whose hash really is 0 is simply recomputed on every
    // call, which still gives the right value.
    if (hash == 0) {
      hash = trackGroups.hashCode();
    }
    return hash;
  }

  @Override
  public final String toString() {
      return this.trackGroups.toString();
  }
}
