/*
 * Runs one dialog step: resolve lets the listener fill a DialogBuilder, packs the builder's values
 * into a DialogSpec kept in currentSpec, and returns a PreferenceScreen for it. The values of
 * checked option items are gathered into emptyValue when the spec is built, and onReset later
 * passes state and that list to the spec's callback. toString replays the listener against an
 * English-locale context to report the message text.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ReferenceHolder extends CoroutineImpl {
  public final Context context;

  public final LaunchRequest settings;
  public final Function1 listener;

  public ConfirmResult state = ConfirmResult.NEUTRAL;
  public Object emptyValue = EmptyMarker.EMPTY;

  public final FlagController primaryBucket = new FlagController(true, 0);
  public final FlagController secondaryBucket = new FlagController(false, 0);

  public DialogSpec currentSpec;
  // When set, the completion callback also fires for a dismissed spec.
  public boolean isUpdatePending;
  public boolean enabled;

  public ReferenceHolder(Context context, LaunchRequest settings, Function1 listener) {
    this.context = context;
    this.settings = settings;
    this.listener = listener;
    this.enabled = true;
  }

  /**
   * Collects the current selected values for multi-choice options.
   */
  public static ArrayList extractResults(Iterable<DialogItem> items) {
    ArrayList result = new ArrayList();
    for (DialogItem item : items) {
      // Keeps only checked DialogOptionItem values that are non-null; any other item is skipped,
      // so empty input yields an empty list.
      Object value = item instanceof DialogOptionItem opt && opt.checked ? opt.value : null;
      if (value != null) result.add(value);
    }
    return result;
  }

  @Override
  public final void onReset() {
    DialogSpec spec = currentSpec;
    // The callback fires when a spec exists and either an update is pending or the spec is not
    // dismissed; resolve clears isUpdatePending for each new spec.
    if (spec != null && (isUpdatePending || !spec.dismissed)) {
      Function3 cb = spec.callback;
      if (cb != null) cb.invoke(this, state, emptyValue);
    }
  }

  @Override
  public final Object resolve(CoroutineScope2 scope, Continuation continuation) {
    // The scope must be a BaseActivity, or this cast throws ClassCastException.
    BaseActivity a = (BaseActivity) scope;
    LaunchRequest s = this.settings;
    ThemeConfig theme = s.config.theme;
    DialogBuilder b = new DialogBuilder(this, a, theme);
    this.listener.accept(b);

    final CharSequence title = b.title;
    if (title == null) {
      throw new IllegalStateException("Title cannot be null");
    }
    CharSequence message = b.message;
    int icon = b.iconRes;

    boolean cancelable = b.cancelable;
    Function3 onClick = b.onClick;
    boolean dividers = b.dividers;
    boolean checkable = b.checkable;
    boolean multiChoice = b.checked;
    boolean customView = b.textOnly;
    boolean persistValue = b.keepOpen;
    CoroutineImpl next = b.nextStep;
    String key = b.resultKey;

    int index = b.resultType;

    ArrayList items = b.items;
    DialogSpec built = new DialogSpec(
        title, message, icon, cancelable,
        items, onClick, dividers, checkable,
        multiChoice, customView, next, persistValue, key, index);
    currentSpec = built;
    // Seeds the result with the items already checked in the builder, so onReset reports them even
    // without further changes.
    emptyValue = extractResults(items);
    this.isUpdatePending = false;
    // keepOpen turns off autoClose; a null nextStep leaves the previous next in place.
    if (persistValue) this.autoClose = false;
    if (next != null) this.next = next;
    this.key = key;
    this.enabled = b.enabled;
    return new PreferenceScreen(scope, this, s, built);
  }

  // Builds the texts with an English configuration.
  @Override
  public String toString() {
    LocalizedContext pinned = new LocalizedContext(context, 0);
    Configuration c = new Configuration();
    c.setTo(context.getResources().getConfiguration());
    c.setLocale(Locale.ENGLISH);
    pinned.applyConfiguration(c);
    ThemedContext ctx = new ThemedContext(pinned, 0);
    DialogBuilder b = new DialogBuilder(this, ctx, settings.config.theme);
    // Calls the listener a second time on a throwaway builder, so its side effects repeat on every
    // toString call.
    this.listener.accept(b);
    return "Ssm(t=" + b.message + ", i=***)";
  }

  @Override
  public final boolean isPersistable() {
    // Returns the enabled flag last copied from the builder in resolve, or true before any
    // resolve.
    return this.enabled;
  }


}
