/*
 * Two-way mapping between Priority values and small int codes. The static initializer fills
 * priorityToValue with three entries and then derives the reverse SparseArray from it. fromValue
 * and toValue look up those tables and throw on any code or Priority outside them.
 */
package app.launcher;

import com.google.android.datatransport.Priority;
import common.DialogUtils;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority;
    public static final HashMap priorityToValue;

    static {
        priorityToValue = new HashMap<Priority, Integer>();
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);

        valueToPriority = new SparseArray();
        // Building the reverse table from the forward map keeps both consistent; the three codes
        // are distinct, so no entry is overwritten.
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            Integer value = (Integer) priorityToValue.get(priority);
            // SparseArray.append accepts keys in any order, so HashMap iteration order does not
            // matter.
            valueToPriority.append(value.intValue(), priority);
        }
    }

    public static Priority fromValue(int i) {
        Priority priority = (Priority) valueToPriority.get(i);
        if (priority == null) {
            // For example, fromValue(3) throws, since only codes 0, 1 and 2 exist.
            throw new IllegalArgumentException(DialogUtils.appendInt("Unknown Priority for value ", i));
        } else {
            return priority;
        }
    }

    public static int toValue(Priority priority) {
        Integer valueObject = (Integer) priorityToValue.get(priority);
        if (valueObject == null) {
            // A Priority absent from the map, or null, ends up here.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            int value = valueObject.intValue();
            return value;
        }
    }
}
