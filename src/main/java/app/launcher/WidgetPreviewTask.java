/*
 * Builds the add-item dialog's preview for a widget pin request. It renders the request's
 * RemoteViews at the provider's minimum size into a bitmap. When that yields nothing, it falls
 * back to the provider's preview image and then its icon. The result is a Pair of that Drawable,
 * which may be null, and the provider's label.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import dralalio.launcher.shortcut.AddItemActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads a pinned widget's preview drawable and label for the add-item dialog, off the main thread;
 * returns them as a Pair. A shrinker had merged it into ItemLoadingLambda as its label 1.
 */
public final class WidgetPreviewTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be the AddItemActivity the preview is built for, because create and invokeSuspend cast
     * it back to that type.
     */
    public Object receiver;
    public final Object capturedArg;
    public final int label;

    public WidgetPreviewTask(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.receiver = obj;
        this.capturedArg = obj2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
                // The scope argument is ignored; the copy keeps the captured activity and provider
                // info and binds only the new continuation.
                return new WidgetPreviewTask((AddItemActivity) this.receiver, (AppWidgetProviderInfo) this.capturedArg, continuation, 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                // Runs the body of a fresh copy straight away with Unit as input; the body never
                // suspends, so the Pair is returned directly.
                WidgetPreviewTask itemLoadingLambda2 = (WidgetPreviewTask) create(coroutineScope2, (Continuation) obj2);
                return itemLoadingLambda2.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
                    AppWidgetProviderInfo providerInfo = (AppWidgetProviderInfo) this.capturedArg;
                    ResultKt.throwOnFailure(obj);
                    AddItemActivity addItemActivity = (AddItemActivity) this.receiver;
                    LauncherApps.PinItemRequest pinItemRequest = addItemActivity.getPinRequest();
                    RemoteViews remoteViews = addItemActivity.getPreview(pinItemRequest);
                    Drawable preview = null;
                    if (remoteViews != null) {
                        int minWidth = providerInfo.minWidth;
                        int minHeight = providerInfo.minHeight;
                        // Render the widget's remote views at their minimum size
                        View previewView;
                        int measuredWidth = 0;
                        int measuredHeight = 0;
                        try {
                            previewView = remoteViews.apply(addItemActivity, new FrameLayout(addItemActivity));
                            // EXACTLY specs force the size, so a provider with a minimum of 110 by
                            // 40 px yields a 110×40 bitmap unless the view overrides its
                            // measurement.
                            previewView.measure(View.MeasureSpec.makeMeasureSpec(minWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(minHeight, View.MeasureSpec.EXACTLY));
                            measuredWidth = previewView.getMeasuredWidth();
                            measuredHeight = previewView.getMeasuredHeight();
                            // Layout has to follow measure so that children are placed inside the
                            // measured bounds before draw.
                            previewView.layout(0, 0, measuredWidth, measuredHeight);
                        } catch (Exception e) {
                            // Any failure while applying or laying out the views drops the
                            // rendered preview, so the static fallbacks below are used.
                            previewView = null;
                        }
                        Bitmap bitmap = null;
                        // A zero width or height would make createBitmap throw, so such a view is
                        // not drawn.
                        if (previewView != null && measuredWidth > 0 && measuredHeight > 0) {
                            bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            canvas.scale(1.0f, 1.0f);
                            previewView.draw(canvas);
                            canvas.setBitmap(null);
                        }
                        if (bitmap != null) {
                            preview = new IconDrawable(bitmap);
                        }
                    }
                    if (preview == null) {
                        // Density 0 lets the platform choose the display density; either call may
                        // return null.
                        preview = providerInfo.loadPreviewImage(addItemActivity, 0);
                        if (preview == null) {
                            preview = providerInfo.loadIcon(addItemActivity, 0);
                        }
                    }
                    String label = providerInfo.loadLabel(addItemActivity.getPackageManager());
                    return new kotlin.Pair(preview, label);
    }
}
