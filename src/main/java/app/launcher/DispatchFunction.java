/*
 * A single Function1 that does one of five jobs, chosen by kind. Each job casts arg1, arg2 and the
 * invoke argument to types that only that kind expects, so a wrong pairing throws
 * ClassCastException. Kind 2 turns a fling velocity into a 0–1 distance for the crop view. Kind 3
 * draws a bitmap through a matrix. Kind 4 inserts a wallpaper record. Kind 7 sets up the
 * weather-location input dialog. Every other kind opens a link.
 */
package app.launcher;

import androidx.sqlite.SQLiteConnection;
import common.DialogUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCropView;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Ref;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public DispatchFunction(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The fixed kind picks the branch; each call returns Unit.
        int k = this.kind;

        switch (k) {
            case 2: {
                WallpaperCropView cropView = (WallpaperCropView) this.arg1;
                WallpaperCropAnimator animator = (WallpaperCropAnimator) this.arg2;
                float velocity = ((Float) obj).floatValue();

                Haptics state = (Haptics) ((Lazy) animator.lazyParams).getValue();
                if (velocity != 0.0f) {
                    // Dividing by density makes the velocity independent of the screen. For
                    // example, 6000 px/s at density 2 gives 0.25, and 0.25^0.8 is about 0.33.
                    float distance = (float) Math.pow(Math.abs(velocity / cropView.getContext().getResources().getDisplayMetrics().density / 12000), 0.8f);
                    // A large fling, such as 30000 px/s at density 1, gives 2.5^0.8 ≈ 2.08, which
                    // is clamped to 1.
                    distance = RangesKt.coerceIn(distance, 0.0f, 1.0f);

                    // The scroll runnable is posted at once and the alpha runnable 160 ms later,
                    // both with the same state and distance. A zero velocity posts neither.
                    cropView.post(new CropScrollRunnable(state, cropView, distance));
                    cropView.postDelayed(new ViewAlphaRunnable(state, cropView, distance), 160L);
                }

                return Unit.INSTANCE;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) this.arg1;
                Matrix matrix = (Matrix) this.arg2;
                Canvas canvas = (Canvas) obj;
                // A null Paint draws with default settings.
                canvas.drawBitmap(bitmap, matrix, null);
                return Unit.INSTANCE;
            }
            case 4: {
                ThemeResolver resolver = (ThemeResolver) this.arg1;
                WallpaperEntity record = (WallpaperEntity) this.arg2;
                SQLiteConnection provider = (SQLiteConnection) obj;
                // The insert runs on the connection passed to invoke.
                resolver.delegate.insert(provider, record);
                return Unit.INSTANCE;
            }
            case 7: {
                Ref.ObjectRef ref = (Ref.ObjectRef) this.arg1;
                WeatherLocationRepository repository = (WeatherLocationRepository) this.arg2;
                DialogBuilder state = (DialogBuilder) obj;

                Context context = state.context;
                state.setTitle(context.getText(R.string.weather_location_fixed), null);
                state.tag = "WEATHER_LOCATION";
                state.inputEnabled = true;

                // When the entered text is submitted, a LambdaAction of kind 4 receives the shared
                // ref and the repository.
                DialogUtils.addTextInput(
                        state,
                        null,
                        context.getString(R.string.weather_location_your_city_or_address),
                        null,
                        R.drawable.ic_ip_act_location,
                        113, null, null,
                        new LambdaAction(4, ref, repository),
                        new TextInputFunction(2),
                        397
                );

                return Unit.INSTANCE;
            }
            // Kinds 0, 1, 5, 6 and all other unmatched kinds land here.
            default: {
                Context context = (Context) this.arg1;
                String message = (String) this.arg2;
                View v = (View) obj;
                ByteArrayFormatter.openUrl(context, message);
                return Unit.INSTANCE;
            }
        }
    }
}
