package app.launcher;

import androidx.appcompat.view.ActionMode;

import android.view.Menu;

import java.lang.reflect.Method;

/**
 * Wraps another object: an action mode's callback, whose calls it hands on, or (kind 23) an ICU
 * transliterator reached by reflection, whose transliterate method it invokes.
 */
public final class ActionModeCallbackWrapper implements TransliteratorWrapper {
    public final Object wrapped;
    public final boolean flag;
    public final Method method;
    public final int kind;

    public ActionModeCallbackWrapper(Object wrapped, boolean flag, Method method, int kind) {
        this.wrapped = wrapped;
        this.flag = flag;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public final String transliterate(String text) {
        try {
            return (String) this.method.invoke(this.wrapped, text);
        } catch (ReflectiveOperationException e) {
            ErrorLogger.log(e);
            return text;
        }
    }

    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return ((ActionMode.Callback) this.wrapped).onPrepareActionMode(mode, menu);
    }

    public final void onDestroyActionMode(ActionMode mode) {
        ((ActionMode.Callback) this.wrapped).onDestroyActionMode(mode);
    }
}
