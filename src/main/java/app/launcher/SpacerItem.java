package app.launcher;

public final class SpacerItem extends LayoutItem {
    public final int spanCount;

    public SpacerItem() {
        super(TimeFieldRanges.DEFAULT, 2, null);
        this.spanCount = 2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SpacerItem) {
            if (this.spanCount == ((SpacerItem) obj).spanCount) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.spanCount);
    }
}
