/*
 * Supplies a list by mode: id 0 yields a new iterator over it on each get, and any other id yields
 * the list itself.
 */
package app.launcher;

import com.google.common.base.Supplier;

import java.util.List;

public final class IterableOrListSupplier implements Supplier {
  public final int id;
  public final List list;

  public IterableOrListSupplier(int i, List list) {
    this.id = i;
    this.list = list;
  }

  @Override
  public final Object get() {
    switch (this.id) {
      case 0:
        return this.list.iterator();
      default:
        return this.list;
    }
  }
}
