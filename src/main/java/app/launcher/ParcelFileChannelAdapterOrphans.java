/*
 * Holds one adapter class that keeps a single delegate object and implements many unrelated
 * callback interfaces. Each method casts that delegate to the type it needs, such as formatter
 * arrays, a type table, stream state, a view, a billing activity or call state. Which methods can
 * run therefore depends on what was stored at construction. The methods share no other state, and
 * none needs another to be called first.
 */
package app.launcher;

import android.content.Intent;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.android.billingclient.api.ProxyBillingActivityV2;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;
import kotlin.reflect.KProperty;

/**
 * The roles of ParcelFileChannelAdapter that nothing reaches (its constructions, in
 * WindowTokenTracker and MultiTask's kind 1, are never run themselves), moved word for word into an
 * inner class of the same name.
 */
public final class ParcelFileChannelAdapterOrphans {

public class ParcelFileChannelAdapter implements FactorySource, EntryDispatcher, ResultHandler, ItemSource, ChannelProvider, ClickListener, NameProvider, MessageFactory, PairConsumer, TextFormatter {
    /**
     * The only state. A method given a delegate of another type fails with ClassCastException at
     * its cast.
     */
    public final Object delegate;

    /**
     * The api argument is not kept; only the target becomes the delegate.
     */
    public ParcelFileChannelAdapter(ClientApi api, Target target) {
        this.delegate = target;
    }

    /**
     * The cast happens here, so a host of another type fails at construction rather than at first
     * use.
     */
    public ParcelFileChannelAdapter(HostComponent host) {
        this.delegate = (ShortcutHost) host;
    }

    @Override
    public boolean hasFactory(Class cls) {
        // Only the first two formatters are asked, in order, and the first that reports a factory
        // answers true.
        for (int i = 0; i < 2; i++) {
            if (((TextFormatter[]) this.delegate)[i].hasFactory(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MessageSchema getFactory(Class cls) {
        // When both entries support the class, the first one supplies the factory, so their order
        // decides the result.
        for (int i = 0; i < 2; i++) {
            MessageFactory messageFactory = ((MessageFactory[]) this.delegate)[i];
            if (messageFactory.isSupported(cls)) {
                return messageFactory.getFactory(cls);
            }
        }
        throw new UnsupportedOperationException(String.valueOf("No factory is available for message type: ").concat(String.valueOf(cls.getName())));
    }

    @Override
    public boolean isSupported(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((MessageFactory[]) this.delegate)[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The formatter is picked with hasFactory, not isSupported, before its message info is read.
     */
    @Override
    public MessageInfo getMessageInfo(Class cls) {
        for (int i = 0; i < 2; i++) {
            TextFormatter textFormatter = ((TextFormatter[]) this.delegate)[i];
            if (textFormatter.hasFactory(cls)) {
                return textFormatter.getMessageInfo(cls);
            }
        }
        throw new UnsupportedOperationException(String.valueOf("No factory is available for message type: ").concat(String.valueOf(cls.getName())));
    }

    @Override
    public String getName() {
        return ((TypeTable) this.delegate).name;
    }

    @Override
    public Object getRawValue() {
        return ((ValueContainer) this.delegate).value;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Wraps the callback with kind 1, writes its binder and then the target into a parcel from
        // the client's binder proxy, and transacts with code 1. The receiving side must read in
        // that same order.
        BaseClient signInClient = (SignInClient) obj;
        Callback callback = (Callback) obj2;
        CallbackWrapper callbackWrapper = new CallbackWrapper(callback, 1);
        ParcelWriter parcelWriter = (BinderProxy) signInClient.getBinderProxy();
        Target target = (Target) this.delegate;
        Parcel parcel = parcelWriter.obtainParcel();
        int state = ParcelHelper.state;
        parcel.writeStrongBinder(callbackWrapper);
        ParcelHelper.writeTo(parcel, target);
        parcelWriter.transact(parcel, 1);
    }

    public PollResult pollNextItem() {
        Entry entry;
        PlayerController playerController = (PlayerController) this.delegate;
        SlotTable slotTable = (SlotTable) playerController.slots;
        // Marking the controller active and looking up its slot both happen under the slot table's
        // lock, so other holders of the lock see both steps or neither. No slot for the key's id
        // gives null.
        synchronized (slotTable.lock) {
            playerController.setActive(true);
            entry = slotTable.findSlot(((SlotKey) playerController.key).id);
        }
        if (entry != null) {
            return new PollResult(entry);
        }
        return null;
    }

    @Override
    public void dispatchEntries(EntryVisitor entryVisitor) {
        TypeTable typeTable = (TypeTable) this.delegate;
        int length = typeTable.types.length;
        // Index 0 is skipped. The type code at each index picks the parallel array to read: 1
        // long, 2 string, 3 message (message first, then index), 4 object, 5 null. Any other code
        // is passed over. Example: types {0, 2, 5} gives visitString(1, strings[1]) and then
        // visitNull(2).
        for (int i = 1; i < length; i++) {
            int i2 = typeTable.types[i];
            if (i2 != 1) {
                if (i2 == 2) {
                    entryVisitor.visitString(i, typeTable.strings[i]);
                } else if (i2 != 3) {
                    if (i2 == 4) {
                        entryVisitor.visitObject(i, typeTable.objects[i]);
                    } else if (i2 == 5) {
                        entryVisitor.visitNull(i);
                    }
                } else {
                    entryVisitor.visitMessage(typeTable.messages[i], i);
                }
            } else {
                entryVisitor.visitLong(i, typeTable.longs[i]);
            }
        }
    }

    @Override
    public void finishWithResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.delegate;
        ResultEvent resultEvent = (ResultEvent) obj;
        // The response code comes from the result intent. The receiver, when set, gets that code
        // and the intent's extras, or null extras when there is no intent.
        int extractResponseCode = BillingHelper.extractResponseCode(resultEvent.intent, "ProxyBillingActivityV2").responseCode;
        Intent intent = resultEvent.intent;
        ResultReceiver resultReceiver = proxyBillingActivityV2.li7LlsfnxG1kBeIeuBx3QJ;
        if (resultReceiver != null) {
            resultReceiver.send(extractResponseCode, intent == null ? null : intent.getExtras());
        }
        if (resultEvent.resultCode != -1 || extractResponseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        // The activity finishes in every case, with or without a receiver.
        proxyBillingActivityV2.finish();
    }

    @Override
    public boolean onLongClick(ButtonState buttonState) {
        View view = buttonState.view;
        ((ActionHolder) this.delegate).action.execute(view);
        // Returning false leaves the long click unconsumed after the action has run with the view.
        return false;
    }

    @Override
    public MessageInfoReader readNext() {
        try {
            IOException firstFailure = null;
            // Attempts run until the owner is cancelled. An attempt that is not ready starts its
            // connect, and the second step runs only when the first gives neither a follow-up nor
            // a failure. A follow-up is pushed to the front of the pending attempts, so it is
            // tried next. A ready attempt finishes and gives the result.
            while (!((StreamState) this.delegate).owner.canceled) {
                try {
                    ConnectAttempt attempt = ((StreamState) this.delegate).nextAttempt();
                    if (!attempt.isReady()) {
                        ConnectResult result = attempt.startConnect();
                        // Neither a follow-up attempt nor a failure: run the second connect step.
                        if (result.nextAttempt == null && result.failure == null) {
                            result = attempt.completeConnect();
                        }
                        ConnectAttempt nextAttempt = result.nextAttempt;
                        Throwable failure = result.failure;
                        if (failure != null) {
                            // A failure that is not an IOException passes the inner catch and
                            // reaches the outer one unchanged.
                            throw failure;
                        }
                        if (nextAttempt != null) {
                            ((StreamState) this.delegate).pendingAttempts.addFirst(nextAttempt);
                            continue;
                        }
                    }
                    return attempt.finish();
                } catch (IOException e) {
                    if (firstFailure == null) {
                        // The first IOException is kept and later ones are added to it as
                        // suppressed. It is thrown only when no routes remain, so each route is
                        // tried before giving up.
                        firstFailure = e;
                    } else {
                        ExceptionUtils.addSuppressed(firstFailure, e);
                    }
                    if (!((StreamState) this.delegate).hasMoreRoutes(null)) {
                        throw firstFailure;
                    }
                }
            }
            throw new IOException("Canceled");
        } catch (Throwable throwable) {
            // Everything, including the cancel IOException, is rethrown as is, without wrapping.
            throw rethrow(throwable);
        }
    }

    public void dispatchCall(int i, String str, List list, boolean z, boolean z2) {
        BaseCallState callState = (CallState) this.delegate;
        Sender sender;
        // The kind is one-based: 1 picks zeroOp, 4 picks third, and 2 and 5 choose by the two
        // flags, z first and then z2. Any other kind, 3 included, picks firstOp. Example: kind 2
        // with z false and z2 true gives neither. Each branch prepares the table before reading
        // its sender.
        switch (i - 1) {
            case 0:
                MessageTable messageTable0 = ((ChannelHolder) callState.holder).table;
                ChannelHolder.prepare(messageTable0);
                sender = messageTable0.zeroOp;
                break;
            case 1:
                if (z) {
                    MessageTable messageTable = ((ChannelHolder) callState.holder).table;
                    ChannelHolder.prepare(messageTable);
                    sender = messageTable.onlyZ;
                    break;
                } else if (!z2) {
                    MessageTable messageTable2 = ((ChannelHolder) callState.holder).table;
                    ChannelHolder.prepare(messageTable2);
                    sender = messageTable2.onlyNotZ1;
                    break;
                } else {
                    MessageTable messageTable3 = ((ChannelHolder) callState.holder).table;
                    ChannelHolder.prepare(messageTable3);
                    sender = messageTable3.neither;
                    break;
                }
            case 3:
                MessageTable messageTable4 = ((ChannelHolder) callState.holder).table;
                ChannelHolder.prepare(messageTable4);
                sender = messageTable4.third;
                break;
            case 4:
                if (z) {
                    MessageTable messageTable5 = ((ChannelHolder) callState.holder).table;
                    ChannelHolder.prepare(messageTable5);
                    sender = messageTable5.zTrue;
                    break;
                } else if (!z2) {
                    MessageTable messageTable6 = ((ChannelHolder) callState.holder).table;
                    ChannelHolder.prepare(messageTable6);
                    sender = messageTable6.z1False;
                    break;
                } else {
                    MessageTable messageTable7 = ((ChannelHolder) callState.holder).table;
                    ChannelHolder.prepare(messageTable7);
                    sender = messageTable7.bothTrue;
                    break;
                }
            default:
                MessageTable messageTable8 = ((ChannelHolder) callState.holder).table;
                ChannelHolder.prepare(messageTable8);
                sender = messageTable8.firstOp;
                break;
        }
        int size = list.size();
        // One to three list items are passed as that many arguments. An empty list or one of four
        // or more sends only the string, so the items are dropped. Example: size 4 calls
        // send(str).
        if (size == 1) {
            sender.send1(str, list.get(0));
        } else if (size == 2) {
            sender.send2(str, list.get(0), list.get(1));
        } else if (size != 3) {
            sender.send(str);
        } else {
            sender.send3(str, list.get(0), list.get(1), list.get(2));
        }
    }

    @Override
    public Object getTarget(HostComponent host, KProperty property) {
        // The host and property are ignored, and the delegate is returned for every call.
        return (ShortcutInfoHolder) this.delegate;
    }

    @Override
    public StreamState getHandle() {
        return (StreamState) this.delegate;
    }

    public void requestViewFocus() {
        View view = (View) this.delegate;
        // A null view does nothing. An editor view takes focus itself; otherwise the root's
        // current focus is used, with the view of the fixed id as the fallback. The runnable is
        // posted only when the chosen view has window focus.
        if (view != null) {
            View findFocus;
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                findFocus = view;
            } else {
                findFocus = view.getRootView().findFocus();
            }
            if (findFocus == null) {
                findFocus = view.getRootView().findViewById(16908290);
            }
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(new ViewRunnable(findFocus, 1));
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables pass undeclared, and the RuntimeException
        // return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
}
