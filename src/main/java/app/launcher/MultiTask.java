/*
 * Wraps many small callback roles in one class that holds an integer classId and a single untyped
 * payload in obj. Each constructor sets classId and builds or stores the payload. Each interface
 * method casts obj to the type that role needs and delegates to it. Calling a method meant for
 * another role therefore fails with a ClassCastException on a non-null payload. Only onLongClick,
 * onError, onSubMenuSelected and onMenuClosed branch on classId; the other methods assume the
 * right payload. A lazily created singleton and two shared statics are the only state outside an
 * instance.
 */
package app.launcher;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.util.exception.BrException;
import dralalio.launcher.weather.location.NoLocationException;

import java.util.Objects;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class MultiTask implements MenuCallback, ClickCallback, Task, ScrollCallback, ViewCallback, FlingCallback, ErrorCallback, ListenerCallback, ReadCallback, WindowCallback, ProviderCallback, StreamCallback, ViewCallbacks2, CursorCallback, CloseableCallback {
    /**
     * Created on first use by getInstance with classId 0, so its payload stays null.
     */
    public static MultiTask instance;
    public static final OptionSet EMPTY_OPTIONS = new OptionSet(0, false, false, 0, 0);
    /**
     * Built once when the class loads and shared by every classId 1 instance through its variants
     * array.
     */
    public static final PoolVariant sharedPool = new PoolVariant(20);
    // Selects which of the merged behaviours this instance provides.
    public final int classId;
    /**
     * Runtime type depends on classId. It is null for classId 0, 17 and any id the int constructor
     * does not handle.
     */
    public Object obj;

    /**
     * Keeps the source's item list as the payload for classId 26; the cast fails if items is not a
     * List.
     */
    public MultiTask(ItemSource source) {
        this.classId = 26;
        this.obj = (java.util.List) source.items;
    }

    public MultiTask(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.classId = 19;
        // From API 25 the payload is ClipHolderApi25; older releases use AlertContext with the
        // same three arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            this.obj = new ClipHolderApi25(uri, clipDescription, uri2);
        } else {
            this.obj = new AlertContext(uri, clipDescription, uri2);
        }
    }

    public MultiTask(Context context, Uri uri) {
        this.classId = 16;
        // acquireUnstableContentProviderClient returns null when no provider matches the URI;
        // query and close both handle that null.
        this.obj = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * classId is taken as given; only ids 1, 6, 10, 14, 17 and 20 get a payload here.
     */
    public MultiTask(int i) {
        this.classId = i;
        switch (i) {
            case 1: {
                ChannelMode mode = ChannelMode.DEFAULT;
                Variant[] variants = {AutostartCompat.VARIANT_10, sharedPool};
                ParcelFileChannelAdapter adapter = new ParcelFileChannelAdapter(variants);
                Charset charset = TextCharsets.DEFAULT;
                this.obj = adapter;
                return;
            }
            case 6:
                this.obj = new AtomicReference<>(null);
                return;
            // Count of one: the first onComplete, onResult, or classId 10 onError releases
            // waiters; later countDown calls leave it at zero.
            case 10:
                this.obj = new CountDownLatch(1);
                return;
            case 14: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // Below API 28 the asynchronous Handler is reached through the hidden constructor
                // taking (Looper, Callback, boolean async) by reflection, with async set to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor is missing or inaccessible, an ordinary synchronous
                        // handler on the main looper is used instead.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e2) {
                        // Failures thrown inside the constructor are unwrapped: runtime exceptions
                        // and errors are rethrown as they are, and any checked cause is wrapped in
                        // RuntimeException.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        } else if (cause instanceof Error) {
                            throw ((Error) cause);
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }
                this.obj = handler;
                return;
            }
            case 17:
                this.obj = null;
                return;
            case 20:
                this.obj = new MimeHolder("image/jpeg");
                return;
            default:
                return;
        }
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized MultiTask getInstance() {
        if (instance == null) {
            instance = new MultiTask(0);
        }
        return instance;
    }

    @Override
    public final Object apply(ApplyInput input, ApplyOptions options) {
        // Ignores both arguments and returns the payload as a ShortcutInfoHolder.
        return (ShortcutInfoHolder) this.obj;
    }

    @Override
    public final void close() {
        try {
            // The cast sits inside the try, so a wrong payload type also leaves through
            // sneakyThrow; a null client makes close do nothing.
            ContentProviderClient client = (ContentProviderClient) this.obj;
            if (client != null) {
                // ContentProviderClient implements AutoCloseable from API 24, so that branch
                // closes it there; otherwise release() frees it.
                if (client instanceof AutoCloseable) {
                    ((AutoCloseable) client).close();
                    return;
                }
                if (client instanceof ExecutorService) {
                    ExecutorUtils.shutdown((ExecutorService) client);
                    return;
                }
                client.release();
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves unchanged and undeclared.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void draw(ShortcutInfoHolder shortcutInfoHolder, ShortcutView shortcutView) {
        ((Canvas) shortcutView.holder.canvas).drawColor(shortcutInfoHolder.colorValue);
    }

    @Override
    public final int getItemCount() {
        return ((RecyclerView.LayoutManager) this.obj).getPaddingTop();
    }

    @Override
    public final Object get() {
        // The payload is a ContextHolder whose provider field holds the Context; every call builds
        // a fresh CheckScope.
        Context context = (Context) ((ContextHolder) this.obj).provider;
        return new CheckScope(context, new ReaderFactory(1), new ProtocolListUtils(29), 6);
    }

    @Override
    public final View getChildAt(int i) {
        return ((RecyclerView.LayoutManager) this.obj).getChildAt(i);
    }

    @Override
    public final int getScrollRange() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.obj;
        // Bottom limit of the content area, for example height 800 with bottom padding 24 gives
        // 776.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public final float getOffset() {
        RecyclerView recyclerView = (RecyclerView) this.obj;
        // The first check picks the negated fYL7PmEd4D, the second the negated QEfCzBfB1nWs, and
        // neither gives 0.
        if (recyclerView.E966jvE2HVlzk.fpw5Vaqx3ze604m8VUFARox()) {
            return -recyclerView.fYL7PmEd4D;
        }
        if (!recyclerView.E966jvE2HVlzk.Gu5JprvW5bZfMsaU5AQ8XC9Bqkn()) {
            return 0.0f;
        }
        return -recyclerView.QEfCzBfB1nWs;
    }

    @Override
    public final boolean onLongClick(ButtonState buttonState) {
        // classId 3 expects a BasePrefScreen payload; every other id expects a ModeHolder. Both
        // branches return false.
        switch (this.classId) {
            case 3: {
                ScopedScreen screen = (BasePrefScreen) this.obj;
                LaunchDefaults.launch$default(screen.target, null, null, new OnboardingCoroutineOrphans(screen, null, 1), 3, null);
                return false;
            }
            default: {
                SleepyMode mode = (SleepyMode) ((ModeHolder) this.obj).mode;
                ModeState host = mode.host;
                // The populator is posted to the host and does not run inside this call.
                HelpSectionPopulator populator = new HelpSectionPopulator(mode, 5);
                ((ModeStateHandler) host).post(populator);
                return false;
            }
        }
    }

    @Override
    public final void onError(Exception exc) {
        // classId 10 only releases the latch and drops the exception. Other ids wrap it as the
        // cause of a NoLocationException and fail the ResultHandler.
        switch (this.classId) {
            case 10:
                ((CountDownLatch) this.obj).countDown();
                return;
            default:
                ((ResultHandler) this.obj).fail(kotlin.ResultKt.createFailure(new NoLocationException(null, exc, 1)));
                return;
        }
    }

    @Override
    public final boolean fling(float f) {
        int i;
        int i2;
        RecyclerView recyclerView = (RecyclerView) this.obj;
        // The same two checks as getOffset choose the axis. The velocity goes to i on the first
        // and to i2 on the second.
        if (recyclerView.E966jvE2HVlzk.fpw5Vaqx3ze604m8VUFARox()) {
            i = (int) f;
            i2 = 0;
        } else if (recyclerView.E966jvE2HVlzk.Gu5JprvW5bZfMsaU5AQ8XC9Bqkn()) {
            i2 = (int) f;
            i = 0;
        } else {
            i2 = 0;
            i = 0;
        }
        // Also reached when the velocity truncates to zero, for example 0.7f becomes 0, so the
        // view is left untouched.
        if (i2 == 0 && i == 0) {
            return false;
        }
        // The same call refresh() makes runs before the fling is attempted.
        recyclerView.RlWWMyCXNdDAsK8l2Oil1ZAfw1KFd();
        // The result of jz6spyJ1Ih4rf6qHCbe71VamZ, called with i2 first and bounds 0 and
        // Integer.MAX_VALUE, decides the return value.
        if (!recyclerView.jz6spyJ1Ih4rf6qHCbe71VamZ(i2, i, 0, Integer.MAX_VALUE)) {
            return false;
        }
        return true;
    }

    public final void onFailure(LoadError loadError) {
        // The payload is a cancellable continuation. It is resumed with a BrException failure
        // wrapping loadError.
        CancellableContinuationImpl holder = (CancellableContinuationImpl) this.obj;
        if (loadError.code == 0) {
            holder.resumeWith(kotlin.ResultKt.createFailure(new BrException(loadError)));
            return;
        }
        holder.resumeWith(kotlin.ResultKt.createFailure(new BrException(loadError)));
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.obj;
        // A missing provider client yields null, the same as a remote failure, so callers must
        // handle a null cursor.
        if (client == null) {
            return null;
        }
        try {
            // The selection is fixed at "query = ?", and selectionArgs fills the placeholder; no
            // sort order or cancellation signal is passed.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // A RemoteException, such as the provider process dying, is turned into a null result.
            return null;
        }
    }

    @Override
    public final void onComplete() {
        ((CountDownLatch) this.obj).countDown();
    }

    @Override
    public final void onResult(Object result) {
        ((CountDownLatch) this.obj).countDown();
    }

    @Override
    public final void onFinished(TransferResult transferResult) {
        Uploader uploader = (Uploader) this.obj;
        // Code 0 restarts the upload with a null first argument and the uploader's current
        // progress. Any other code goes to the listener if one is set.
        if (transferResult.code == 0) {
            uploader.upload(null, uploader.getProgress());
            return;
        }
        UploadListener listener = uploader.listener;
        if (listener != null) {
            listener.onReady(transferResult);
        }
    }

    @Override
    public final boolean onSubMenuSelected(MenuBuilder menuBuilder) {
        // classId 2 forwards to a MenuPresenterHost; other ids act on a MenuPresenterState's
        // window.
        switch (this.classId) {
            case 2: {
                MenuPresenterHost host = (MenuPresenterHost) this.obj;
                MenuBuilder menu = host.menu;
                boolean opened = false;
                // Selecting the host's own menu returns false without the callback; submenus are
                // passed on. The getClass call throws NullPointerException when mItem is null.
                if (menuBuilder != menu) {
                    ((SubMenuBuilder) menuBuilder).mItem.getClass();
                    MenuCallback callback = host.callback;
                    if (callback != null) {
                        opened = callback.onSubMenuSelected(menuBuilder);
                    }
                }
                return opened;
            }
            default: {
                MenuPresenterState state = (MenuPresenterState) this.obj;
                // Acts only when the root menu itself is selected while the menu is visible;
                // feature id 108 is passed to the window callback.
                if (menuBuilder == menuBuilder.getRootMenu() && state.menuVisible) {
                    Window.Callback callback = state.window.getCallback();
                    if (callback != null && !state.callbackBlocked) {
                        callback.onMenuOpened(108, menuBuilder);
                    }
                }
                // Non-2 ids report the selection as handled, whether or not the callback ran.
                return true;
            }
        }
    }

    @Override
    public final void onMenuClosed(MenuBuilder menuBuilder, boolean z) {
        switch (this.classId) {
            case 2: {
                // Closing a submenu closes the whole root menu with close(false) before the host
                // callback hears of it.
                if (menuBuilder instanceof SubMenuBuilder) {
                    ((SubMenuBuilder) menuBuilder).mParentMenu.getRootMenu().close(false);
                }
                MenuCallback callback = ((MenuPresenterHost) this.obj).callback;
                if (callback != null) {
                    callback.onMenuClosed(menuBuilder, z);
                }
                return;
            }
            default: {
                MenuPresenterState state = (MenuPresenterState) this.obj;
                MenuBuilder parent = menuBuilder.getRootMenu();
                int i = 0;
                // For a submenu the search uses its root menu, and showDialog records that case.
                boolean showDialog = parent != menuBuilder;
                if (showDialog) {
                    menuBuilder = parent;
                }
                MenuEntry[] items = state.items;
                int count = items != null ? items.length : 0;
                MenuEntry entry;
                // Linear search over state.items for the entry owning the menu. A null array gives
                // count 0, so entry ends up null and nothing changes.
                while (true) {
                    if (i >= count) {
                        entry = null;
                        break;
                    }
                    entry = items[i];
                    if (entry != null && entry.menu == menuBuilder) {
                        break;
                    }
                    i++;
                }
                if (entry != null) {
                    // For a submenu the entry is reopened at its position with the root, then made
                    // visible; for a root menu, visibility follows z.
                    if (showDialog) {
                        state.openEntry(entry.position, entry, parent);
                        state.setEntryVisible(entry, true);
                    } else {
                        state.setEntryVisible(entry, z);
                    }
                }
                return;
            }
        }
    }

    /**
     * Pairs any classId with a payload supplied by the caller; the roles that take an existing
     * object, such as ids 2 and 3, are built here.
     */
    public MultiTask(int i, Object obj2) {
        this.classId = i;
        this.obj = obj2;
    }

    /**
     * onStart, process, read and skip forward unchanged to the wrapped StreamCallback; IOException
     * from read propagates.
     */
    @Override
    public final void onStart() {
        ((StreamCallback) this.obj).onStart();
    }

    @Override
    public final void process(RecordHandler recordHandler) {
        ((StreamCallback) this.obj).process(recordHandler);
    }

    @Override
    public final int read(ReadRequest request) throws IOException {
        return ((StreamCallback) this.obj).read(request);
    }

    @Override
    public final void skip(long j) {
        ((StreamCallback) this.obj).skip(j);
    }

    @Override
    public final boolean isReady() {
        // Always false, whatever the payload.
        return false;
    }

    @Override
    public final void refresh() {
        ((RecyclerView) this.obj).RlWWMyCXNdDAsK8l2Oil1ZAfw1KFd();
    }

    @Override
    public final int measureTopMargin(View view) {
        // Decorated top minus the top margin, for example 120 and margin 16 give 104. A
        // non-OffsetLayoutParams throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (OffsetLayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.obj).getDecoratedTop(view) - layoutParams.topMargin;
    }

    public final void updateTimestamp() {
        TimestampRecord record = (TimestampRecord) this.obj;
        // Used as the timestamp when ActiveData holds no value.
        long j = -9223372036854775807L;
        // Reading under ActiveData.lock keeps hasValue and value consistent with each other.
        synchronized (ActiveData.lock) {
            if (ActiveData.hasValue) {
                j = ActiveData.value;
            }
        }
        record.timestamp = j;
        // commit runs only after the timestamp field has been set.
        record.commit(true);
    }

    @Override
    public final Object invoke(Object obj2, Object obj3) {
        String choice = (String) obj3;
        ChoiceMapper mapper = (ChoiceMapper) this.obj;
        ChoiceConfig config = mapper.config;
        List choices = mapper.choices;
        // The choice's index plus offset goes to the converter, and the result minus offset
        // indexes back. With choices [a, b, c], offset 1 and choice "b", 2 is passed; if 3 comes
        // back, "c" is returned.
        Number number = (Integer) config.converter.convert(obj2, choices.indexOf(choice) + config.offset);
        if (number != null) {
            // A converted number outside the list range throws IndexOutOfBoundsException; a null
            // result returns null.
            return (String) choices.get(number.intValue() - config.offset);
        }
        return null;
    }

    @Override
    public final int measureBottomMargin(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (OffsetLayoutParams) view.getLayoutParams();
        // Decorated bottom plus the bottom margin, for example 400 and margin 8 give 408.
        return ((RecyclerView.LayoutManager) this.obj).getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        InsetsImpl insetsImpl = windowInsetsCompat.mImpl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.obj;
        // Insets equal to the stored ones skip the whole update, including requestLayout;
        // Objects.equals also handles a null stored value.
        if (!Objects.equals(coordinatorLayout.E966jvE2HVlzk, windowInsetsCompat)) {
            coordinatorLayout.E966jvE2HVlzk = windowInsetsCompat;
            int top = windowInsetsCompat.getSystemWindowInsetTop();
            boolean z = false;
            // tG4S5ia5pbLvS is true only when the top system inset is positive.
            boolean z2 = top > 0;
            coordinatorLayout.tG4S5ia5pbLvS = z2;
            // willNotDraw is set only when there is neither a top inset nor a background, so the
            // layout draws only when it has something to paint.
            if (!z2 && coordinatorLayout.getBackground() == null) {
                z = true;
            }
            coordinatorLayout.setWillNotDraw(z);
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewCompat2.tags;
                    if (childAt.getFitsSystemWindows() && ((CoordinatorParams) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                        break;
                    }
                }
            }
            // Relayout is requested whenever the insets changed. The insets are returned
            // unconsumed.
            coordinatorLayout.requestLayout();
        }
        return windowInsetsCompat;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable propagates. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
