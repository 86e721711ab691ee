/*
 * A single callback whose behavior is chosen by actionId, fixed at construction, with all work
 * done on the shared OnboardingManager. Most ids handle a dialog confirmation. Each of those sets
 * one onboarding flag bit through setFlag(true, bit) and returns Boolean.TRUE. Id 0 hands a bit to
 * the manager's dispatcher, id 17 builds the gesture navigation dialog, and id 18 clears a tip bit
 * only when its condition holds. Ids 0, 17 and 18 return Unit instead.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;

public final class SettingsActionCallback implements kotlin.jvm.functions.Function1 {
    public final int actionId;
    public final OnboardingManager manager;

    public SettingsActionCallback(OnboardingManager onboardingManager, int i) {
        this.actionId = i;
        this.manager = onboardingManager;
    }

    @Override
    public final Object invoke(Object obj) {
        // Bits follow no order by id: id 1 sets 1, id 2 sets 1024 and id 6 sets 8. Check this
        // table before reusing a bit.
        switch (this.actionId) {
            case 0:
                // obj must be a Long; the bit goes through flagForBit, and the result is
                // dispatched with the manager itself.
                long flag = ((Long) obj).longValue();
                OnboardingManager target = this.manager;
                target.onboardingDispatcher.dispatch(target.flagForBit(flag), target);
                return Unit.INSTANCE;
            case 1:
                AlertDialogHandle handle = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 1L);
                return Boolean.TRUE;
            case 2:
                AlertDialogHandle handle2 = (AlertDialogHandle) obj;
                // 1024 is 1 << 10; each confirmation id sets a different single bit, so all of
                // them fit together in one long.
                this.manager.setFlag(true, 1024L);
                return Boolean.TRUE;
            case 3:
                AlertDialogHandle handle3 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 2048L);
                return Boolean.TRUE;
            case 4:
                AlertDialogHandle handle4 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 8192L);
                return Boolean.TRUE;
            case 5:
                AlertDialogHandle handle5 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 16384L);
                return Boolean.TRUE;
            case 6:
                AlertDialogHandle handle6 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 8L);
                return Boolean.TRUE;
            case 7:
                AlertDialogHandle handle7 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 32768L);
                return Boolean.TRUE;
            case 8:
                AlertDialogHandle handle8 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 16L);
                return Boolean.TRUE;
            case 9:
                AlertDialogHandle handle9 = (AlertDialogHandle) obj;
                // This is the only case that uses setFlag's boolean result: the acknowledgment
                // event is logged only when it returns true.
                if (this.manager.setFlag(true, 65536L)) {
                    Analytics.logEvent("link_email_acknowledged");
                }
                return Boolean.TRUE;
            case 10:
                AlertDialogHandle handle10 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 131072L);
                return Boolean.TRUE;
            case 11:
                AlertDialogHandle handle11 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 524288L);
                return Boolean.TRUE;
            case 12:
                AlertDialogHandle handle12 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 128L);
                return Boolean.TRUE;
            case 13:
                AlertDialogHandle handle13 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 262144L);
                return Boolean.TRUE;
            case 14:
                AlertDialogHandle handle14 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 32L);
                return Boolean.TRUE;
            case 15:
                AlertDialogHandle handle15 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 1048576L);
                return Boolean.TRUE;
            case 16:
                AlertDialogHandle handle16 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 64L);
                return Boolean.TRUE;
            case 17:
                // obj is the DialogBuilder being filled in. The steps set the message from the
                // gesture navigation title and message strings, add a learn-more option and a
                // dismiss button, and set an onSelect callback tied to the manager.
                DialogBuilder dialog = (DialogBuilder) obj;
                OnboardingManager onboardingManager = this.manager;
                Context context = dialog.context;
                DialogUtils.setMessage(dialog, MessageBuilder.setTextCheck(context, R.string.dialog_gesture_navigation_title, dialog, R.string.dialog_xiaomi_gesture_navigation_message), 6);
                // Learn more: the help's article on navigation issues (as the help's bug reports list it).
                DialogUtils.setTitleAndOptions(dialog, context.getText(R.string.button_learn_more), null, false, false,
                        new OpenUrlAction("https://help.cascadehome.example/article/163-commonly-reported-bugs#-Navigation-issues-rS-iK", 1), 30);
                DialogUtils.showPrimary(dialog, context.getText(R.string.button_dismiss), null, 6);
                dialog.onSelect = new DialogCallback(onboardingManager, 10);
                return Unit.INSTANCE;
            case 18:
                // obj is the tip's flag bit; setFlag(false, bit) clears it, but two bits are
                // cleared only under a condition.
                long tipFlag = ((Long) obj).longValue();
                OnboardingManager owner = this.manager;
                String none = null;
                if (tipFlag == 32768L) {
                    // Bit 32768 is cleared only when the SignInHolder from Koin's root scope has a
                    // current session; with no session nothing changes.
                    if (((SignInHolder) ((Scope) KoinJavaComponent.getKoin().getScopeRegistry().getRootScope())
                            .get(Reflection.getOrCreateKotlinClass(SignInHolder.class), null, null)).authenticationManager.currentSession() != null) {
                        owner.setFlag(false, tipFlag);
                    }
                } else if (tipFlag == 65536L) {
                    Boolean showLinkEmailTip = owner.preferenceStore.getBoolean("show_link_email_tip");
                    // A missing show_link_email_tip preference counts as false.
                    boolean showTip = showLinkEmailTip != null ? showLinkEmailTip.booleanValue() : false;
                    ProLicense2 profile = ((dralalio.launcher.niagarald.LicenseChecker) owner.eventSource).getUserProfile();
                    // Bit 65536 is cleared only when the preference is true and there is no
                    // profile email; a null profile counts as no email.
                    if ((profile != null ? profile.email : none) == null && showTip) {
                        owner.setFlag(false, tipFlag);
                    }
                } else {
                    // Any other bit is cleared unconditionally.
                    owner.setFlag(false, tipFlag);
                }
                return Unit.INSTANCE;
            case 19:
                AlertDialogHandle handle19 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 256L);
                return Boolean.TRUE;
            case 20:
                AlertDialogHandle handle20 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 512L);
                return Boolean.TRUE;
            default:
                // Any id above 20, and any negative id, ends up here and sets bit 4096.
                AlertDialogHandle handle21 = (AlertDialogHandle) obj;
                this.manager.setFlag(true, 4096L);
                return Boolean.TRUE;
        }
    }
}
