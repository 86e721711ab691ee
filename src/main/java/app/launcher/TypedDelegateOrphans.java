/*
 * Serves several unrelated callback roles from one object. The constructor fixes kind and target,
 * and each method casts target to the type its role needs, so a method works only on an instance
 * built for that role. The binder methods fill a Parcel by hand, send it through a proxy and
 * recycle it in a finally block. The two protobuf methods write one nested message through the
 * ProtoWriter linked back to this object.
 */
package app.launcher;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzlk;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

/**
 * The kinds of the shrinker-merged TypedDelegate that no live caller constructs (measurement
 * events, protobuf group writing, binder calls, Play location's cancellation token, wallpaper
 * previews); TypedDelegate keeps ProviderFlags' provider query (kind 7).
 * Dispatches on kind, and target's type depends on it. The ProtoWriter constructor sets kind 8,
 * the Options constructor sets kind 3, and only kind 4 creates its own target.
 */
public final class TypedDelegateOrphans
        implements ResultListener2, PairConsumer, Listener, Marker
{
    public final int kind;
    /**
     * The int constructor leaves this null for every kind but 4, so its type is known only from
     * how the instance was built.
     */
    public Object target;

    @Override
    public void onEvent(final String string, final String string2, final Bundle bundle) {
        final String string3 = string;
        final MeasurementCore core = (MeasurementCore) target;
        // isEmpty is also true for null; such an event is dropped, with a warning only when a
        // logger exists.
        if (TextUtils.isEmpty(string3)) {
            final Logger logger = core.logger;
            if (logger != null) {
                final ConfigState config = logger.config;
                // Initialization is ensured before config.logger is read.
                Logger.ensureInitialized(config);
                config.logger.warn("AppId not known when logging event", string2);
            }
        }
        else {
            // A known app id hands the event to the core's executor instead of handling it inline.
            core.getExecutor().execute(new EventTask(this, string3, string2, bundle, 11));
        }
    }

    public void writeTo(final int n, final Object o, final MessageSchema messageSchema) throws zzlk {
        final CollectionHelper message = (CollectionHelper) o;
        final ProtoWriter writer = (ProtoWriter)target;
        // Group encoding: a start-group tag (wire type 3), the message's fields, then an end-group
        // tag (wire type 4) with the same field number, and no length prefix.
        writer.writeTag(n, 3);
        // writer.owner is this object, set by the ProtoWriter constructor.
        messageSchema.mergeFrom(message, writer.owner);
        writer.writeTag(n, 4);
    }

    public void writeLengthDelimited(final int n, final Object o, final MessageSchema messageSchema) throws zzlk {
        final CollectionHelper message = (CollectionHelper) o;
        final ProtoWriter writer = (ProtoWriter)target;
        // The tag is the field number shifted three bits, with wire type 2 in the low bits; field
        // 5 gives 5 << 3 | 2 = 42.
        writer.writeRaw(n << 3 | 0x2);
        // The size goes before the body, so it must equal the bytes mergeFrom then writes.
        writer.writeRaw(message.computeSize(messageSchema));
        messageSchema.mergeFrom(message, writer.owner);
    }

    @Override
    public void cancel() {
        final RemoteAnalyticsService remoteAnalyticsService = (RemoteAnalyticsService) target;
        try {
            final BaseBinderProxy proxy = (RemoteAnalyticsServiceProxy) remoteAnalyticsService;
            final Parcel obtainParcel = proxy.obtainParcel();
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does
                // not wait for the remote side.
                proxy.remote.transact(2, obtainParcel, null, 1);
            } finally {
                obtainParcel.recycle();
            }
        } catch (final RemoteException ex) {
            // Failures are ignored.
        }
    }

    public void addListener(final Listener listener) {
        // target is a VoidFuture only for kind 4, the one constructor path that creates it.
        final DelegatingAdapter delegatingAdapter = new DelegatingAdapter(listener);
        ((VoidFuture) this.target).register(EventType.ALL, delegatingAdapter);
    }


    /**
     * source is not stored; only options reaches case 3 of accept.
     */
    public TypedDelegate(final Source source, final Options options) {
        this.kind = 3;
        this.target = options;
    }

    public TypedDelegate(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.target = new VoidFuture();
                return;
            default:
                return;
        }
    }

    public TypedDelegate(final ProtoWriter protoWriter) {
        this.kind = 8;
        // Touches the helper class; the value itself is not used.
        final Charset charset = TextEncoding.CHARSET;
        this.target = protoWriter;
        // Links the writer back to this object, which the protobuf methods hand to mergeFrom.
        protoWriter.owner = this;
    }
    @Override
    public void accept(final Object o, final Object o2) {
        // Any Throwable, a checked RemoteException included, is rethrown unchanged through
        // rethrowUnchecked, so accept needs no throws clause.
        try {
            switch (this.kind) {
                // Every kind but 2 and 3 lands here and expects target to be a ParcelableValue.
                default: {
                    final ResultCallback resultCallback = (ResultCallback) o2;
                    final RpcRequest rpcRequest = ((RpcRequestImpl3) (RpcRequestImpl3)o);
                    final ParcelableValue parcelableValue = (ParcelableValue) this.target;
                    final BaseBinderProxy baseBinderProxy = (BinderProxyImpl2) rpcRequest.getProxy();
                    final CallbackStub2 callback = new CallbackStub2(resultCallback, 0);
                    final Parcel obtainParcel = baseBinderProxy.obtainParcel();
                    Parcels.writeParcelable(obtainParcel, parcelableValue);
                    // Parcel values are read back by position, so this order is part of the call.
                    obtainParcel.writeStrongBinder(callback);
                    obtainParcel.writeString(null);
                    baseBinderProxy.transactWithFlags(obtainParcel, 63);
                    return;
                }
                case 3: {
                    final ResultCallback resultCallback2 = (ResultCallback) o2;
                    final RpcRequest rpcRequest2 = ((RpcRequestImpl2) (RpcRequestImpl2)o);
                    final CallbackStub callbackStub = new CallbackStub(resultCallback2);
                    final BinderWrapper binderWrapper = (BinderWrapper) rpcRequest2.getProxy();
                    final Options options = (Options) this.target;
                    final Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken(binderWrapper.descriptor);
                    // Touches the helper class; the value itself is not used.
                    final int code = ServiceCodes.CODE;
                    obtain.writeStrongBinder(callbackStub);
                    // 1 marks the options as present before their fields.
                    obtain.writeInt(1);
                    options.writeToParcel(obtain, 0);
                    final Parcel obtain2 = Parcel.obtain();
                    try {
                        // A two-way call: readException rethrows an exception the remote side
                        // wrote into the reply.
                        binderWrapper.binder.transact(1, obtain, obtain2, 0);
                        obtain2.readException();
                    } finally {
                        // Both parcels are recycled even when transact or readException throws.
                        obtain.recycle();
                        obtain2.recycle();
                    }
                    return;
                }
                case 2: {
                    final ResultCallback resultCallback3 = (ResultCallback) o2;
                    final RpcRequest rpcRequest3 = ((RpcRequestImpl) (RpcRequestImpl)o);
                    final BaseBinderProxy baseBinderProxy2 = (BinderProxyImpl) rpcRequest3.getProxy();
                    final Payload payload = (Payload) this.target;
                    final Parcel obtain3 = Parcel.obtain();
                    obtain3.writeInterfaceToken(baseBinderProxy2.descriptor);
                    // Touches the helper class; the value itself is not used.
                    final int code = RequestCodes.CODE;
                    // 0 marks a null payload; 1 is followed by the payload's fields.
                    if (payload == null) {
                        obtain3.writeInt(0);
                    }
                    else {
                        obtain3.writeInt(1);
                        payload.writeToParcel(obtain3, 0);
                    }
                    try {
                        // One-way, so success is reported with a null result right after sending,
                        // without any reply.
                        baseBinderProxy2.remote.transact(1, obtain3, null, 1);
                    } finally {
                        obtain3.recycle();
                    }
                    resultCallback3.onResult(null);
                    return;
                }
            }
        } catch (final Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public void onResult(final ResultData resultData) {
        // target is the row this preview belongs to; the icon is decoded with the row's own
        // resources before the coroutine that receives it is launched on the row's scope.
        final ItemViewHolder2 itemViewHolder = (ItemViewHolder2) target;
        final Drawable load = LauncherHelper.loadIcon(resultData.iconUri, itemViewHolder.expandIndicator.getResources());
        LauncherHelper.launch((CoroutineScope) itemViewHolder.scope, null, 0, new LauncherSuspendLambda2((WallpaperCollectionAdapter) itemViewHolder.host, load, itemViewHolder, null, 6), 3);
    }

    @Override
    public void start() {
        final ItemViewHolder2 itemViewHolder = (ItemViewHolder2) target;
        LauncherHelper.launch((CoroutineScope) itemViewHolder.scope, null, 0, new LauncherCoroutine(itemViewHolder, null, 14), 3);
    }

    /**
     * The cast to the type variable is unchecked after erasure, so the original throwable is
     * thrown as it is; the RuntimeException return type only lets callers write throw, and nothing
     * is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T) t;
    }
}
