/*
 * Implements an appcompat action mode whose title, subtitle and custom view live in an
 * ActionBarContextView and whose behaviour runs through a callback wrapper. Menu events arriving
 * through MenuActionCallback go to that wrapper: preparation goes through invalidate, and item
 * clicks reach the wrapped ActionMode.Callback. The callback, context, contextView and menu fields
 * must be set before use, because most methods dereference them without null checks.
 */
package app.launcher;

import androidx.appcompat.view.ActionMode;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionMode implements MenuActionCallback {
    public ActionModeCallbackWrapper callback;
    public Context context;
    public ActionBarContextView contextView;
    public boolean finished;
    public MenuBuilder menu;
    /**
     * Holds the custom view weakly so this mode does not keep it alive, which means getCustomView
     * returns null once the view is collected or after setCustomView(null).
     */
    public WeakReference customViewRef;
    /** The hint that the title may be left out (ActionMode keeps its own copy private). */
    public boolean titleOptional;

    @Override
    public final void setCustomView(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final View getCustomView() {
        Reference reference = customViewRef;
        if (reference != null) {
            return (View) reference.get();
        }
        return null;
    }

    @Override
    public final boolean isTitleOptional() {
        // Answers from the context view's own state rather than from the titleOptional field.
        return contextView.isTitleOptional();
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public final boolean getTitleOptionalHint() {
        return titleOptional;
    }

    @Override
    public final MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public final void setTitleOptionalHint(boolean optional) {
        titleOptional = optional;
        contextView.setTitleOptional(optional);
    }

    @Override
    public final void onMenuPrepare(MenuBuilder menu) {
        // Lets the callback prepare the menu again first, then opens the overflow menu only when a
        // context view is attached.
        invalidate();
        ActionBarContextView presenter = this.contextView;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // This assumes the wrapped callback is an ActionMode.Callback. Any other type throws
        // ClassCastException.
        return ((ActionMode.Callback) callback.wrapped).onActionItemClicked(this, item);
    }

    @Override
    public final void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public final CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public final CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public final void finish() {
        // Makes finish idempotent, so onDestroyActionMode runs on the first call only and later
        // calls return at once.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Inflates with the context view's context, not with the context field.
        return new MenuInflater2(contextView.getContext());
    }
}
