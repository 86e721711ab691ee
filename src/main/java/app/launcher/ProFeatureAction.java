/*
 * A callback with three behaviors picked by variant. Variant 0 dispatches a purchase-complete
 * event from the owning presenter. Variant 1 sets an onboarding flag. Any other value fills the
 * given sheet with a discovery message, attaches it to the presenter and clears its callback.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProFeatureAction implements Function1 {
    public final ProPresenter owner;
    public final int variant;

    public ProFeatureAction(ProPresenter owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        ProPresenter presenter;
        switch (variant) {
            case 0:
                presenter = owner;
                presenter.eventDispatcher.dispatch(EventID.PURCHASE_COMPLETE, presenter);
                return Boolean.TRUE;
            case 1:
                presenter = owner;
                ((OnboardingManager) presenter.dispatcher).setFlag(true, 4L);
                return Boolean.TRUE;
            default:

                // Only this branch reads input. The input must be a ProFeatureSheet, or the cast
                // throws.
                ProFeatureSheet sheet = (ProFeatureSheet) input;
                presenter = owner;
                sheet.showMessage(sheet.context.getText(R.string.pro_feature_discovered));
                sheet.attach(presenter, false);
                sheet.setCallback(null);
                return Unit.INSTANCE;
        }
    }
}
