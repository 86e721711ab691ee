package app.launcher;

import kotlin.jvm.internal.Intrinsics;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

/**
 * The cases of the shrinker-merged IconPackActionHandler that no live caller constructs (8, the
 * app-list result; 9, the e-mail input check; the icon picker result, built only by the orphaned
 * SwitchLambda2), moved word for word. The meaning of the four fields depends on called.
 */
public final class IconPackActionHandlerOrphans implements Function3 {
    public final int called;
    public final Object targetIconItem;
    public final Object docTitle;
    public final Object targetIconItem2;
    public final Object doc;

    public IconPackActionHandlerOrphans(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.called = i;
        this.targetIconItem = obj;
        this.docTitle = obj2;
        this.targetIconItem2 = obj3;
        this.doc = obj4;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Object result;
        switch (this.called) {
            // App-list result. The flag works as a one-shot skip: if it is set, this delivery is
            // ignored and the flag is cleared, so only the next delivery does any work.
            case 8: {
                MutableBoolean mutableBoolean = (MutableBoolean) this.targetIconItem;
                PurchaseScope purchaseScope = (PurchaseScope) this.targetIconItem2;
                ScreenNavigator screenNavigator = (ScreenNavigator) this.doc;
                Ref.ObjectRef valueRef = (Ref.ObjectRef) this.docTitle;
                ReferenceHolder referenceHolder = (ReferenceHolder) first;
                ConfirmResult confirmResult = (ConfirmResult) second;
                Iterable items = (List) third;
                if (mutableBoolean.value) {
                    mutableBoolean.value = false;
                } else {
                    // Only AppEntry items are kept. If the list has none, firstOf receives an
                    // empty copy, and what it returns in that case decides what the load task
                    // gets.
                    ArrayList appEntries = new ArrayList();
                    for (Object item : items) {
                        if (item instanceof AppEntry) {
                            appEntries.add(item);
                        }
                    }
                    LaunchDefaults.launch$default(purchaseScope.scope, null, null, new LauncherLoadTask(purchaseScope, screenNavigator, valueRef, (AppEntry) CollectionsKt.first(CollectionsKt.toList(appEntries)), referenceHolder, null, 3), 3, null);
                }
                result = Unit.INSTANCE;
                return result;
            }
            // Validates the typed e-mail address. It returns true and stores the text only when
            // the text differs from the current address and passes the validator. Otherwise it
            // sets an error on the field and stores null.
            case 9: {
                Ref.ObjectRef addressRef = (Ref.ObjectRef) this.docTitle;
                SignInHolder signInHolder = (SignInHolder) this.targetIconItem;
                String currentAddress = (String) this.targetIconItem2;
                EmailValidator emailValidator = (EmailValidator) this.doc;
                InputDialog inputDialog = (InputDialog) first;
                TextInputLayout textInputLayout = (TextInputLayout) second;
                EditText editText = (EditText) third;
                String readText = TextHelper.readText(editText);
                if (Intrinsics.areEqual(readText, currentAddress) || !emailValidator.isValid(readText)) {
                    int errorRes;
                    // The same-address check comes first, so an unchanged address reports "same
                    // address" even if it would also fail validation.
                    if (Intrinsics.areEqual(readText, currentAddress)) {
                        errorRes = R.string.account_error_same_address;
                    } else {
                        errorRes = R.string.account_error_invalid_email_address;
                    }
                    textInputLayout.setError(signInHolder.context.getString(errorRes));
                    readText = null;
                }
                // On failure, addressRef is deliberately overwritten with null, so any earlier
                // valid value does not survive a rejected edit.
                addressRef.value = readText;
                return Boolean.valueOf(readText != null);
            }
            // Icon picker result. Any called value outside 0 to 9 ends up here.
            default: {
                AppItem appItem = (AppItem) this.targetIconItem;
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) this.docTitle;
                ActivityProvider activityProvider = coroutineScopeHolder.settings;
                WorkScope workScope = coroutineScopeHolder.scope;
                String selectedName = (String) this.targetIconItem2;
                ScreenNavigator screenNavigator = (ScreenNavigator) this.doc;
                ReferenceHolder referenceHolder = (ReferenceHolder) first;
                ConfirmResult confirmResult = (ConfirmResult) second;
                ResultValue resultValue = (ResultValue) third;
                // The holder is cleared before the result is inspected, so it is emptied on every
                // result, including ones that are not a success.
                referenceHolder.value = null;
                if (resultValue instanceof SuccessResult) {
                    ComponentRef componentRef = ((SuccessResult) resultValue).component;
                    // A success with no component clears the app's custom icon. The class name is
                    // included only for activity items and stays null otherwise.
                    if (componentRef == null) {
                        String className = null;
                        if (appItem instanceof ActivityItem) {
                            className = ((ActivityItem) appItem).component.name.getClassName();
                        }
                        LaunchDefaults.launch$default(workScope, null, null, new QuickSearchCoroutine(coroutineScopeHolder, appItem, new ComponentKey(null, appItem.itemInfo.packageName, className), null, 21), 3, null);
                    } else {
                        String encodedStyle = componentRef.name;
                        IconStyle iconStyle = null;
                        // A style string that cannot be decoded is treated like a missing style.
                        // It falls through to the sign-in or purchase paths instead of throwing.
                        try {
                            iconStyle = ThemeIconFactory.decode(encodedStyle);
                        } catch (SerializationException unused) {
                        }
                        if (iconStyle != null && iconStyle.fallbackSecond) {
                            // When the decoded style sets fallbackSecond but the provider's state
                            // is disabled, only LauncherCoroutine is started, and no icon is
                            // applied.
                            if (!((DefaultActivityProvider) activityProvider).loadState().enabled) {
                                LaunchDefaults.launch$default(workScope, null, null, new LauncherCoroutineOrphans(coroutineScopeHolder, null, 2), 3, null);
                            } else if (encodedStyle.equals(selectedName) && (appItem instanceof ActivityItem)) {
                                if (appItem.hasLastModified()) {
                                    LaunchDefaults.launch$default(workScope, null, null, new ToggleCoroutine(coroutineScopeHolder, appItem, null, 1), 3, null);
                                }
                            } else {
                                String className = null;
                                if (appItem instanceof ActivityItem) {
                                    className = ((ActivityItem) appItem).component.name.getClassName();
                                }
                                LaunchDefaults.launch$default(workScope, null, null, new QuickSearchCoroutine(coroutineScopeHolder, appItem, new ActionTarget(0, encodedStyle, "", appItem.itemInfo.packageName, className), null, 22), 3, null);
                            }
                        } else if (componentRef.requiresSignIn && !((DefaultActivityProvider) activityProvider).loadState().enabled) {
                            LaunchDefaults.launch$default(workScope, null, null, new SignInPromptCoroutine(coroutineScopeHolder, null, 7), 3, null);
                        } else {
                            LaunchDefaults.launch$default(workScope, null, null, new PurchaseFlowCoroutineOrphans(coroutineScopeHolder, screenNavigator, appItem, selectedName, encodedStyle, referenceHolder, null, 5), 3, null);
                        }
                    }
                }
                result = Unit.INSTANCE;
                return result;
            }
        }
    }


    /**
     * Case 8 stores its arguments in a different field order than the generic constructor: the
     * flag goes in targetIconItem, the scope in targetIconItem2, the navigator in doc and the ref
     * in docTitle. Reordering these assignments breaks the casts in case 8.
     */
    public IconPackActionHandlerOrphans(MutableBoolean mutableBoolean, PurchaseScope purchaseScope, ScreenNavigator screenNavigator, Ref.ObjectRef valueRef) {
        this.called = 8;
        this.targetIconItem = mutableBoolean;
        this.targetIconItem2 = purchaseScope;
        this.doc = screenNavigator;
        this.docTitle = valueRef;
    }

    /**
     * Case 9 keeps the address ref in docTitle, the holder in targetIconItem, the current address
     * in targetIconItem2 and the validator in doc.
     */
    public IconPackActionHandlerOrphans(Ref.ObjectRef valueRef, SignInHolder signInHolder, String str, EmailValidator emailValidator) {
        this.called = 9;
        this.docTitle = valueRef;
        this.targetIconItem = signInHolder;
        this.targetIconItem2 = str;
        this.doc = emailValidator;
    }
}
