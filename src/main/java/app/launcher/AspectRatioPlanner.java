/*
 * Builds the list of video track entries for one format group and marks each entry as within or
 * outside a pixel cap taken from the viewport. The viewport comes from the override point when one
 * is set, and otherwise from the selection parameters. A first pass sets the cap to the smallest
 * pixel count among formats that fill at least 98% of the largest box with their aspect ratio that
 * fits the viewport. A second pass flags formats whose size is unknown or whose pixel count is
 * above that cap.
 */
package app.launcher;

import androidx.media3.common.Format;

import android.graphics.Point;

public final class AspectRatioPlanner implements ResultFactory {
    public final String key;
    public final Point override;
    public final int[] sizes;
    public final SelectionParameters spec;

    public AspectRatioPlanner(SelectionParameters spec, String key, int[] sizes, Point override) {
        this.spec = spec;
        this.key = key;
        this.sizes = sizes;
        this.override = override;
    }

    @Override
    public final TrackInfoList create(int groupIndex, FormatGroup group, int[] supports) {
        int maxPixels;
        int adaptiveSupport = this.sizes[groupIndex];
        SelectionParameters parameters = this.spec;
        Point point = this.override;
        int viewportWidth = point != null ? point.x : parameters.viewportWidth;
        int viewportHeight = point != null ? point.y : parameters.viewportHeight;
        boolean orientationMayChange = parameters.viewportOrientationMayChange;
        // An unbounded viewport side means there is no cap, so every track is marked as within the
        // viewport.
        if (viewportWidth == Integer.MAX_VALUE || viewportHeight == Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
        } else {
            // The cap stays at MAX_VALUE when no format reaches 98% of its fitted box, and then no
            // track is excluded.
            maxPixels = Integer.MAX_VALUE;
            for (int index = 0; index < group.length; index++) {
                Format frameInfo = group.formats[index];
                int width = frameInfo.width;
                int height = frameInfo.height;
                if (width > 0 && height > 0) {
                    int fitWidth;
                    int fitHeight;
                    // swap the viewport sides when the orientation may change and differs from the frame's
                    if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                        fitWidth = viewportHeight;
                        fitHeight = viewportWidth;
                    } else {
                        fitWidth = viewportWidth;
                        fitHeight = viewportHeight;
                    }
                    // Cross-multiplying compares the frame and viewport aspect ratios without
                    // dividing. For a 1920x1080 frame in a 1280x720 viewport, both products are
                    // 1382400, so the box is (1280, ceil(1382400/1920)=720). The frame is larger
                    // than 98% of that box, so 2073600 pixels becomes a cap candidate.
                    int scaledWidth = width * fitHeight;
                    int scaledHeight = height * fitWidth;
                    Point maxSize;
                    if (scaledWidth >= scaledHeight) {
                        maxSize = new Point(fitWidth, TimeUtils.divideRoundingUp(scaledHeight, width));
                    } else {
                        maxSize = new Point(TimeUtils.divideRoundingUp(scaledWidth, height), fitHeight);
                    }
                    int pixelCount = frameInfo.width * height;
                    if (frameInfo.width >= ((int) (maxSize.x * 0.98f)) && height >= ((int) (maxSize.y * 0.98f)) && pixelCount < maxPixels) {
                        maxPixels = pixelCount;
                    }
                }
            }
        }
        ListBuilder builder = ListFactory.builder();
        for (int index = 0; index < group.length; index++) {
            Format frameInfo2 = group.formats[index];
            int width = frameInfo2.width;
            int height;
            int pixelCount;
            if (width != -1 && (height = frameInfo2.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            boolean withinViewport = true;
            // A format of unknown size (-1) is excluded only when a cap exists.
            if (maxPixels != Integer.MAX_VALUE && (pixelCount == -1 || pixelCount > maxPixels)) {
                withinViewport = false;
            }
            builder.add(new VideoTrackInfo(groupIndex, group, index, parameters, supports[index], this.key, adaptiveSupport, withinViewport));
        }
        return builder.build();
    }
}
