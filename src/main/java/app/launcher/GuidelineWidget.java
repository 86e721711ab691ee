/*
 * Models a guideline as a constraint widget with one anchor, chosen by orientation, for other
 * widgets to attach to. Its position comes from guideBegin, guideEnd or guidePercent, tried in
 * that order, with -1 meaning unset. addToSolver turns the chosen setting into solver constraints
 * against the parent's edges, and updateFromSolver reads the solved value back into position and
 * size. setPosition fixes a value directly and marks the widget dirty, so the next addToSolver
 * uses that value instead and then clears the flag.
 */
package app.launcher;

import java.util.HashMap;

public final class GuidelineWidget extends ConstraintWidget {
    public ConstraintAnchor anchor;
    /**
     * Set by setPosition and cleared by addToSolver once a resolved value has been fed to the
     * solver; isDirty and isStale both report it.
     */
    public boolean dirty;
    /**
     * -1 means unset, as it does for guideBegin and guideEnd.
     */
    public float guidePercent;
    public int guideBegin;
    public int guideEnd;
    public int orientation;

    @Override
    public boolean isDirty() {
        return this.dirty;
    }

    @Override
    public boolean isStale() {
        return this.dirty;
    }

    public GuidelineWidget() {
        this.guidePercent = -1.0f;
        this.guideBegin = -1;
        this.guideEnd = -1;
        this.anchor = this.leftAnchor;
        this.dirty = false;
        this.orientation = 0;
        // The list and every slot hold only this one anchor, so any slot lookup lands on the
        // guide's single anchor.
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int mAnchorsSize = this.anchorSlots.length;
        for (int i = 0; i < mAnchorsSize; i++) {
            this.anchorSlots[i] = this.anchor;
        }
    }

    @Override // app.launcher.ConstraintWidget
    public void copyFrom(ConstraintWidget src, HashMap map) {
        super.copyFrom(src, map);
        GuidelineWidget source = (GuidelineWidget) src;
        this.guidePercent = source.guidePercent;
        this.guideBegin = source.guideBegin;
        this.guideEnd = source.guideEnd;
        // Goes through setOrientation so the anchor, list and slots are rebuilt for the copied
        // orientation, rather than only the field being copied.
        setOrientation(source.orientation);
    }

    @Override // app.launcher.ConstraintWidget
    public ConstraintAnchor getAnchor(int anchorType) {
        // Cases 1 and 3 return the anchor only when orientation is 1, and cases 2 and 4 only when
        // it is 0; any other type, or a mismatched orientation, yields null.
        switch (MessageBuilder.decrement(anchorType)) {
            case 1:
            case 3:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                break;
            case 2:
            case 4:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                break;
        }
        return null;
    }

    public void setOrientation(int orientation) {
        // Returning early when the orientation is unchanged keeps the current anchor; a new
        // orientation swaps to the top anchor for 1 and to the left anchor otherwise.
        if (this.orientation != orientation) {
            this.orientation = orientation;
            this.anchors.clear();
            if (this.orientation == 1) {
                this.anchor = this.topAnchor;
            } else {
                this.anchor = this.leftAnchor;
            }
            this.anchors.add(this.anchor);
            int len = this.anchorSlots.length;
            for (int i = 0; i < len; i++) {
                this.anchorSlots[i] = this.anchor;
            }
        }
    }

    public void setPosition(int position) {
        this.anchor.setValue(position);
        this.dirty = true;
    }

    @Override // app.launcher.ConstraintWidget
    public boolean isSolverSupported() {
        return true;
    }

    @Override // app.launcher.ConstraintWidget
    public void addToSolver(LinearSystem system, boolean optimize) {
        int cyclesSatisfied;
        int cyclesSatisfied2;
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) this.parent;
        if (parent != null) {
            ConstraintAnchor left = parent.getAnchor(2);
            ConstraintAnchor right = parent.getAnchor(4);
            // The flag is set when the parent wraps its content in that axis; it makes the code
            // below add weaker strength-5 equalities that tie the parent's far edge to the guide.
            if (this.parent == null || this.parent.dimensionBehaviors[0] != DimensionBehaviour.WRAP_CONTENT) {
                cyclesSatisfied = 0;
            } else {
                cyclesSatisfied = 1;
            }
            if (this.orientation == 0) {
                left = parent.getAnchor(3);
                right = parent.getAnchor(5);
                if (this.parent == null || this.parent.dimensionBehaviors[1] != DimensionBehaviour.WRAP_CONTENT) {
                    cyclesSatisfied2 = 0;
                } else {
                    cyclesSatisfied2 = 1;
                }
            } else {
                cyclesSatisfied2 = cyclesSatisfied;
            }
            // A guide that is clean, or dirty but not yet resolved, is positioned from its begin,
            // end or percent setting.
            if (!this.dirty || !this.anchor.resolved) {
                if (this.guideBegin != -1) {
                    Track5 begin = system.createObjectVariable(this.anchor);
                    // With guideBegin 20, the anchor is held at the start edge plus 20, at
                    // strength 8.
                    system.addEqualityWithMargin(begin, system.createObjectVariable(left), this.guideBegin, 8);
                    if (cyclesSatisfied2 != 0) {
                        system.addEquality(system.createObjectVariable(right), begin, 0, 5);
                    }
                } else if (this.guideEnd != -1) {
                    Track5 begin2 = system.createObjectVariable(this.anchor);
                    Track5 end = system.createObjectVariable(right);
                    // The negated margin places the anchor before the end edge: guideEnd 30 holds
                    // it 30 units short of that edge.
                    system.addEqualityWithMargin(begin2, end, -this.guideEnd, 8);
                    if (cyclesSatisfied2 != 0) {
                        system.addEquality(begin2, system.createObjectVariable(left), 0, 5);
                        system.addEquality(end, begin2, 0, 5);
                    }
                } else if (this.guidePercent != -1.0f) {
                    Track5 begin3 = system.createObjectVariable(this.anchor);
                    Track5 end2 = system.createObjectVariable(right);
                    float percent = this.guidePercent;
                    Row row = system.createRow();
                    // The row weighs the anchor by -1 and the end edge by the percent; if the row
                    // is held at zero, a percent of 0.5 with the end at 400 puts the guide at 200.
                    row.variables.addSingleVariable(begin3, -1.0f);
                    row.variables.addSingleVariable(end2, percent);
                    system.addConstraint(row);
                }
            } else {
                ConstraintAnchor p_begin = this.anchor;
                Track5 begin4 = system.createObjectVariable(p_begin);
                // A dirty, resolved anchor feeds its set value in as a fixed margin, so the begin,
                // end and percent settings are not used on this pass.
                system.addMargin(begin4, this.anchor.getMargin());
                if (this.guideBegin != -1) {
                    if (cyclesSatisfied2 != 0) {
                        system.addEquality(system.createObjectVariable(right), begin4, 0, 5);
                    }
                } else if (this.guideEnd != -1 && cyclesSatisfied2 != 0) {
                    Track5 end3 = system.createObjectVariable(right);
                    system.addEquality(begin4, system.createObjectVariable(left), 0, 5);
                    system.addEquality(end3, begin4, 0, 5);
                }
                this.dirty = false;
            }
        }
    }

    @Override // app.launcher.ConstraintWidget
    public void updateFromSolver(LinearSystem system, boolean optimize) {
        if (this.parent != null) {
            int value = LinearSystem.getAnchorValue(this.anchor);
            // Orientation 1 stores the value as x and spans the parent's width with zero height;
            // any other orientation stores it as y and spans the parent's height with zero width.
            if (this.orientation == 1) {
                this.solvedX = value;
                this.solvedY = 0;
                setWidth(this.parent.getWidth());
                setHeight(0);
                return;
            }
            this.solvedX = 0;
            this.solvedY = value;
            setHeight(this.parent.getHeight());
            setWidth(0);
        }
    }
}
