/*
 * Models one checkable option in a dialog list, holding its text, value, enabled state and
 * callbacks. copy flips the checked state. equals and hashCode identify an option by base fields
 * plus value, comparator and enabled. isSameContent compares checked, primary action and
 * ignoreNext instead. onDialogResult sets the dialog's state to this option's result type and then
 * notifies the selection listener.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Checkable dialog option; its id is masked in {@link #toString()} when it is a string.
 */
public final class DialogOptionItem extends BaseDialogItem {
    public Drawable icon;
    public final CharSequence text;
    public final boolean checked;
    public final Object value;
    public final FlagController comparator;
    public final boolean enabled;
    public final Function1 payload;
    public final Object primaryAction;
    public final Object selectionListener;
    // set when there is no primary action
    public boolean ignoreNext;
    public final ConfirmResult resultType;
    public final Function1 sourceType;

    // copy with the checked state inverted
    public final DialogOptionItem copy() {
        // Arguments follow the constructor's order, where checked sits between value and maxLevel;
        // title, minLevel, maxLevel and highlighted are read from the base class.
        DialogOptionItem copy = new DialogOptionItem(
            this.title, this.text, this.primaryAction, this.resultType, this.selectionListener, this.sourceType, this.minLevel, this.value, !this.checked, this.maxLevel, this.comparator, this.enabled, this.highlighted, this.payload
        );
        // icon is not a constructor parameter, and the constructor recomputes ignoreNext from
        // primaryAction, so both are copied afterwards to keep any value set since construction.
        copy.icon = this.icon;
        copy.ignoreNext = this.ignoreNext;
        return copy;
    }

    @Override
    public final boolean matches(Object other) {
        // other is cast to ComparableItem first, so a non-ComparableItem throws
        // ClassCastException, and any ComparableItem that is not a DialogOptionItem throws
        // IllegalArgumentException from isSameContent.
        return isSameContent((ComparableItem) other);
    }

    @Override
    public final String toString() {
        String id;
        if (this.value instanceof String) {
            id = "***";
        } else {
            id = String.valueOf(this.value);
        }

        // The title is always masked: value 7 with checked true gives Compound(t=***, id=7,
        // c=true), and a String value prints id=***.
        return "Compound(t=***, id=" + id + ", c=" + this.checked + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DialogOptionItem)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            DialogOptionItem item = (DialogOptionItem) other;
            if (!Intrinsics.areEqual(this.value, item.value)) {
                return false;
            } else if (!Intrinsics.areEqual(this.comparator, item.comparator)) {
                return false;
            } else {
                return this.enabled == item.enabled;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: minLevel 2, null value, comparator hash h and enabled true give
        // ((2*31+0)*31+h)*31+1231; 1231 and 1237 are the values Boolean.hashCode uses.
        int result = this.minLevel;
        result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
        result = 31 * result + this.comparator.hashCode();
        result = 31 * result + (this.enabled ? 1231 : 1237);
        return result;
    }

    @Override
    public final boolean isSameContent(ComparableItem other) {
        if (other instanceof DialogOptionItem) {
            // equals does not look at these three fields directly, so options it treats as equal
            // can still differ in content.
            return this.checked == ((DialogOptionItem) other).checked && Intrinsics.areEqual(this.primaryAction, ((DialogOptionItem) other).primaryAction) && this.ignoreNext == ((DialogOptionItem) other).ignoreNext;
        } else {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public final void onDialogResult(DialogBuilder dialog, View view) {
        DialogResult result = dialog.dialogResult;
        ConfirmResult resultType = this.resultType;

        // A positive dialog result with a non-POSITIVE result type is only logged; execution
        // continues, and the state below still takes this option's result type.
        if (result.positive && resultType != ConfirmResult.POSITIVE) {
            CharSequence label = result.label;
            ErrorLogger.log(new IllegalStateException("Ssd [t=" + (label == null ? result.fallback : label) + "] Dialog will be closed but click result is not positive, which means the dialog result will be overridden by the selection change listener. This is currently a limitation in the dialog system, and may cause unexpected behavior."));
        }

        // The state is written before the listener runs, so the listener sees this option's result
        // type on the dialog.
        dialog.state = resultType;
        // Without a selection listener only the state changes; otherwise the listener receives the
        // dialog, the view and the current checked value.
        if (this.selectionListener != null) {
            dialog.invoke(this.selectionListener, dialog, view, this.checked);
        }
    }

    public DialogOptionItem(CharSequence title, CharSequence text, Object primaryAction, ConfirmResult resultType, Object selectionListener, Function1 sourceType, int minLevel, Object value, boolean checked, int maxLevel, FlagController comparator, boolean enabled, boolean highlighted, Function1 payload) {
        super(title, highlighted, false, false, minLevel, maxLevel);
        this.text = text;
        this.primaryAction = primaryAction;
        this.resultType = resultType;
        this.selectionListener = selectionListener;
        this.sourceType = sourceType;
        this.value = value;
        this.checked = checked;
        this.comparator = comparator;
        this.enabled = enabled;
        this.payload = payload;
        this.ignoreNext = primaryAction == null;
    }
}
