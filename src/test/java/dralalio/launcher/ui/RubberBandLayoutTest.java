package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import app.launcher.RubberBandEdgeEffect;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RubberBandLayoutTest {

    /** Pulling a list past its top edge moves the content down, less than the pull, and letting go brings it back to rest. */
    @Test
    public void pullStretchesTheContentAndReleaseSettlesIt() {
        Context context = RuntimeEnvironment.getApplication();
        RubberBandLayout layout = new RubberBandLayout(context);
        View content = new View(context);
        layout.addView(content);
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1000);
        RubberBandEdgeEffect topEdge = new RubberBandEdgeEffect(layout, context, 1.0f);

        // A fifth of the list's height is 200 px of pull.
        topEdge.onPull(0.2f);
        float moved = content.getTranslationY();
        assertTrue("moved " + moved, moved > 0.0f && moved < 200.0f);

        topEdge.onRelease();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0.0f, layout.getOverscroll(), 0.01f);
        assertEquals(0.0f, content.getTranslationY(), 0.01f);
    }
}
