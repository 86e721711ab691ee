/*
 * Contract for work that reports readiness, accepts shortcut requests and runs a suspending
 * action.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public interface Task {
    Object execute(Function1 action3, Continuation continuation);

    void enqueue(ShortcutInfoHolder shortcutInfoHolder, ShortcutView shortcutView);

    boolean isReady();
}
