package app.launcher;

import java.util.ArrayList;

/**
 * Follows the stored accepted-version code of TermsAcceptanceManager, which builds it as kind 18 of
 * the shrinker-merged TaskRouter: the new code becomes acceptedVersion and the observers hear of it.
 */
public final class TermsVersionListener implements PreferenceAction {
    public final int kind;
    public final Object target;

    public TermsVersionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void dispatchAction(Object obj) {
        Object obj2 = this.target;
                TermsAcceptanceManager termsAcceptanceManager = (TermsAcceptanceManager) obj2;
                Integer num = (Integer) obj;
                ActionListener version = TermsVersionFactory.fromCode(num);
                // Codes the factory does not recognise, including null, map to the default version
                // instead of leaving acceptedVersion null.
                if (version == null) {
                    version = TermsAcceptanceManager.defaultVersion;
                }
                termsAcceptanceManager.acceptedVersion = version;
                ArrayList observers = termsAcceptanceManager.listeners.items;
                int size = observers.size();
                // Observers are notified only after acceptedVersion is updated, so each sees the
                // new value.
                for (int i3 = 0; i3 < size; i3++) {
                    ((Observer) observers.get(i3)).onChanged();
                }
                return;
    }
}
