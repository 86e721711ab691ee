package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Test an entry must pass before it is performed: a function over the entry giving a Boolean.
 */
public interface ItemCondition extends Function1<AlertDialogHandle, Boolean> {
    default Boolean test(AlertDialogHandle entry) {
        return invoke(entry);
    }
}
