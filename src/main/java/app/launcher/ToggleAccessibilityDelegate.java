/*
 * Accessibility delegate whose behaviour depends on kind. It covers a checkable image button, a
 * button in a toggle group, the day/year toggle of a calendar picker and, for any other kind, a
 * navigation menu item. Each case first fills the node info through the original delegate and then
 * adds its own state. Only kind 0 also adds the checked state to accessibility events.
 */
package app.launcher;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import dralalio.launcher.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

public final class ToggleAccessibilityDelegate extends AccessibilityDelegateBase {
    public final int kind;
    public final Object target;

    public ToggleAccessibilityDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper info) {
        int delegateKind = this.kind;
        Object targetObject = this.target;
        View.AccessibilityDelegate accessibilityDelegate = this.originalDelegate;
        switch (delegateKind) {
            case 0:
                AccessibilityNodeInfo accessibilityNodeInfo = info.nodeInfo;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Mirrors the button's checkable and checked flags so accessibility services
                // report it as a checkbox-like control.
                accessibilityNodeInfo.setCheckable(((CheckableImageButton) targetObject).checkable);
                accessibilityNodeInfo.setChecked(((CheckableImageButton) targetObject).checked);
                return;
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
                // unused read of a static field of the group class
                int groupConstant = MaterialButtonToggleGroup.jz6spyJ1Ih4rf6qHCbe71VamZ;
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) targetObject;
                // Stays -1 when the view is not a MaterialButton or is not a child of the group.
                int index = -1;
                if (view instanceof MaterialButton) {
                    // position of the button among the visible buttons of the group
                    int visibleIndex = 0;
                    for (int childIndex = 0; childIndex < materialButtonToggleGroup.getChildCount(); childIndex++) {
                        if (materialButtonToggleGroup.getChildAt(childIndex) == view) {
                            index = visibleIndex;
                            break;
                        }
                        // Visibility 8 is View.GONE, so gone buttons are not counted. With
                        // children [A visible, B gone, C], C gets index 1.
                        if ((materialButtonToggleGroup.getChildAt(childIndex) instanceof MaterialButton) && materialButtonToggleGroup.getChildAt(childIndex).getVisibility() != 8) {
                            visibleIndex++;
                        }
                    }
                }
                info.setCollectionItemInfo(CollectionItemInfoFactory.create(((MaterialButton) view).tG4S5ia5pbLvS, 0, 1, index, 1));
                return;
            case 2:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
                PickerCalendar calendar = (PickerCalendar) targetObject;
                // Visibility 0 is View.VISIBLE. While the day frame shows, the action label offers
                // year selection, and otherwise it offers day selection. Action id 16 is
                // ACTION_CLICK.
                info.addAction(new NodeAction(calendar.dayFrame.getVisibility() == 0 ? calendar.requireContext().getResources().getString(R.string.mtrl_picker_toggle_to_year_selection) : calendar.requireContext().getResources().getString(R.string.mtrl_picker_toggle_to_day_selection), 16));
                return;
            default:
                AccessibilityNodeInfo accessibilityNodeInfo2 = info.nodeInfo;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo2);
                // Navigation items report only whether they are checkable; their checked state is
                // not set here.
                accessibilityNodeInfo2.setCheckable(((NavigationMenuItemView) targetObject).checkable);
                return;
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 0:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // Events from the checkable image button also carry its checked state, matching
                // its node info.
                accessibilityEvent.setChecked(((CheckableImageButton) this.target).checked);
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }
}
