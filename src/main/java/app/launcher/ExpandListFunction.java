package app.launcher;

import kotlin.Unit;

/**
 * The reference to {@code DetailsPopup.expandList()} handed to the menu's options builder: invoking
 * it opens the popup's full list of options.
 */
public final class ExpandListFunction extends Cancellable implements ActionLauncher {
    public final int kind;

    public ExpandListFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int kind) {
        super(arity, receiver, owner, name, signature, flags, variant);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((DetailsPopup) this.receiver).expandList();
        return Unit.INSTANCE;
    }
}
