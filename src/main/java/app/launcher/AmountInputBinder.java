/*
 * Bridges an AmountBinding call to a coroutine: the constructor captures the repository, number
 * format, both input fields with their layouts and a shared object reference. runBinding then
 * launches one AmountInputCoroutine with all of them plus the host.
 */
package app.launcher;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Ref;

public final class AmountInputBinder implements AmountBinding {
  public final WeatherLocationRepository binding;
  public final NumberFormat numberFormat;
  public final EditText amountInput;
  public final EditText textInput;
  public final TextInputLayout amountLayout;
  public final TextInputLayout textLayout;
  public final Ref.ObjectRef scope;
  public final ItemHolder2 host;

  /**
   * Stores every argument unchanged; scope is a Kotlin Ref.ObjectRef, so the coroutine can read
   * and replace the value it holds in place.
   */
  public AmountInputBinder(ItemHolder2 host, WeatherLocationRepository binding, NumberFormat numberFormat, EditText amountInput, EditText textInput, TextInputLayout amountLayout, TextInputLayout textLayout, Ref.ObjectRef scope) {
    this.host = host;
    this.binding = binding;
    this.numberFormat = numberFormat;
    this.amountInput = amountInput;
    this.textInput = textInput;
    this.amountLayout = amountLayout;
    this.textLayout = textLayout;
    this.scope = scope;
  }

  @Override
  public final Object runBinding() {
    ItemHolder2 fragment = this.host;
    // Launches on the host's amountInput field rather than this object's, and returns without
    // waiting for the coroutine to run or finish.
    LaunchDefaults.launch$default(fragment.amountInput, null, null, new AmountInputCoroutine(
      this.binding, this.numberFormat, this.amountInput, this.textInput, this.amountLayout, fragment, this.textLayout, this.scope, null), 3, null);
    // The result is always kotlin.Unit.INSTANCE, whatever the coroutine does.
    return kotlin.Unit.INSTANCE;
  }
}
