package app.launcher;

import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

import kotlin.jvm.functions.Function1;

public final class RenderNodeUtils {
    private RenderNodeUtils() {
    }

    /** Replaces node's display list with what draw draws on its recording canvas. */
    public static void recordDrawing(RenderNode node, Function1 draw) {
        RecordingCanvas canvas = node.beginRecording();
        try {
            draw.invoke(canvas);
        } finally {
            node.endRecording();
        }
    }
}
