/*
 * Abstract bottom sheet built on the purchase_sheet_simple layout, showing an optional title,
 * message, up to two buttons and an optional animation. The constructor resolves its parameters
 * against a bit mask, where a set bit replaces an argument with a default. It then looks up the
 * four text views in the inherited contentView and defers creating the animation view. bindContent
 * later fills those views and hides any whose content is absent.
 */
package app.launcher;

import android.content.Context;
import android.widget.TextView;

import dralalio.launcher.R;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public abstract class PurchaseSheet extends ProLicense {

    public final boolean showAnimation;

    public final CharSequence message;

    public final TextView messageView;
    public final Object animationLazy;

    public final SheetButton primaryButton;
    public final TextView primaryButtonView;

    public final SheetButton secondaryButton;
    public final TextView secondaryButtonView;

    public final CharSequence title;

    public final TextView titleView;

    public PurchaseSheet(BaseActivity activity, PaywallManager paywallManager, int titleResId, int messageResId, CharSequence message, SheetButton primaryButton, SheetButton secondaryButton, boolean showAnimation, int mask) {
        super(
                activity, paywallManager, R.layout.purchase_sheet_simple);
        // The title comes only from titleResId and stays null when that id is 0; there is no title
        // argument.
        CharSequence text = null;
        // set bits in mask mark parameters that take their default value
        if ((mask & 4) != 0) {
            titleResId = 0;
        }
        if ((mask & 8) != 0) {
            messageResId = 0;
        }
        if (titleResId != 0) {
            text = ((BaseActivity) activity).getText(titleResId);
        }
        // Bit 32 makes the message come from messageResId, overriding the message argument;
        // without it the passed message is kept whatever messageResId holds. Example: mask 36 (4 |
        // 32) with a nonzero messageResId gives a null title and the resource text as the message.
        if ((mask & 32) != 0) {
            if (messageResId != 0) {
                message = ((BaseActivity) activity).getText(messageResId);
            } else {
                message = null;
            }
        }
        // Bits 64, 128 and 256 drop the primary button, the secondary button and the animation
        // respectively.
        SheetButton resolvedPrimary = (mask & 64) != 0 ? null : primaryButton;
        SheetButton resolvedSecondary = (mask & 128) != 0 ? null : secondaryButton;
        boolean resolvedShowAnimation = (mask & 256) != 0 ? false : showAnimation;

        this.title = text;
        this.message = message;
        this.primaryButton = resolvedPrimary;
        this.secondaryButton = resolvedSecondary;
        this.showAnimation = resolvedShowAnimation;
        // These lookups rely on contentView already having been set by the superclass constructor
        // from the given layout.
        this.titleView = (TextView) contentView.findViewById(R.id.header_text_view);
        this.messageView = (TextView) contentView.findViewById(R.id.content_text_view);
        this.primaryButtonView = (TextView) contentView.findViewById(R.id.button_primary);
        this.secondaryButtonView = (TextView) contentView.findViewById(R.id.button_secondary);
        // NONE mode skips synchronization, so the value must only be read from one thread; the
        // view is created only when first read.
        this.animationLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new WorkTask(15, this));
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE; each button, the title and the message are
     * shown only when their content exists, and a null or empty text hides its view.
     */
    @Override
    public void bindContent() {
        Context appContext = context;
        TextView primaryButton = this.primaryButtonView;
        SheetButton primaryAction = this.primaryButton;
        if (primaryAction != null) {
            primaryButton.setText(appContext.getText(primaryAction.labelResId));
            // Only the primary button receives buttonStyle; the secondary keeps its layout
            // styling.
            LazyFactory.applyButtonStyle(primaryButton, buttonStyle);
            primaryButton.setOnClickListener(new SheetButtonClickListener(this, primaryAction, primaryButton));
        }
        primaryButton.setVisibility(primaryAction != null ? 0 : 8);
        TextView secondaryButton = this.secondaryButtonView;
        SheetButton secondaryAction = this.secondaryButton;
        if (secondaryAction != null) {
            secondaryButton.setText(appContext.getText(secondaryAction.labelResId));
            secondaryButton.setOnClickListener(new SheetButtonClickListener(secondaryAction, this, secondaryButton));
        }
        secondaryButton.setVisibility(secondaryAction != null ? 0 : 8);
        CharSequence title = this.title;
        boolean isEmpty = title == null || title.length() == 0;
        this.titleView.setVisibility(!isEmpty ? 0 : 8);
        if (!isEmpty) {
            this.titleView.setText(title);
        }
        CharSequence message = this.message;
        boolean isMessageEmpty = message == null || message.length() == 0;
        this.messageView.setVisibility(!isMessageEmpty ? 0 : 8);
        if (!isMessageEmpty) {
            this.messageView.setText(message);
        }
        // When showAnimation is false this method never reads the lazy value, so the animation
        // view is not created here.
        if (this.showAnimation) {
            ((LottieAnimationView) ((Lazy) this.animationLazy).getValue()).setVisibility(0);
        }
    }
}
