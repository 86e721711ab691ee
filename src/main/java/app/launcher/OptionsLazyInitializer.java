package app.launcher;

import kotlin.jvm.functions.Function0;

/**
 * The two values an item's options builder makes only when first read: kind 0 the pro entry's
 * text and click (the builder's pro status, opened from the details), kind 1 the row that shows
 * the popup's pinned options as icons in place of their own rows.
 */
public final class OptionsLazyInitializer implements Function0 {
    public final AppOptionsBuilder builder;
    public final int kind;

    public OptionsLazyInitializer(AppOptionsBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return builder.breakerStatus.updateState(ProOpenSource.DETAILS, true);
        }
        return new PinnedOptionsRow(builder.owner);
    }
}
