/*
 * Serial descriptor that defers obtaining the real descriptor until a query needs it, then
 * forwards the serial name, kind and every element query to it. Nullability, inline status and
 * class-level annotations are answered here with fixed values and never consult the wrapped
 * descriptor.
 */
package app.launcher;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** Serial descriptor that delegates to a lazily created descriptor. */
public final class LazyDescriptor implements SerialDescriptor {
  public final LazyValue2 descriptorLazyValue;

  public LazyDescriptor(Function0 rootLazyDescriptors) {
    this.descriptorLazyValue = new LazyValue2(rootLazyDescriptors);
  }

  /**
   * Reads the lazy value on each call and casts it; a value that is not a SerialDescriptor fails
   * with ClassCastException.
   */
  public final SerialDescriptor getDescriptor() {
    return (SerialDescriptor)this.descriptorLazyValue.getValue();
  }

  @Override
  public final String getSerialName() {
    return this.getDescriptor().getSerialName();
  }

  @Override
  public final List getElementAnnotations(int i) {
    return this.getDescriptor().getElementAnnotations(i);
  }

  @Override
  public final SerialDescriptor getElementDescriptor(int i) {
    return this.getDescriptor().getElementDescriptor(i);
  }

  @Override
  public final int getElementIndex(String s) {
    return this.getDescriptor().getElementIndex(s);
  }

  @Override
  public final String getElementName(int i) {
    return this.getDescriptor().getElementName(i);
  }

  @Override
  public final int getElementsCount() {
    return this.getDescriptor().getElementsCount();
  }

  @Override
  public final SerialKind getKind() {
    return this.getDescriptor().getKind();
  }

  @Override
  public final boolean isElementOptional(int i) {
    return this.getDescriptor().isElementOptional(i);
  }

  /**
   * Fixed answer: stays false whatever the wrapped descriptor reports.
   */
  @Override
  public final boolean isNullable() {
    return false;
  }

  @Override
  public final boolean isInline() {
    return false;
  }

  @Override
  public final List getAnnotations() {
    return CollectionsKt.emptyList();
  }
}
