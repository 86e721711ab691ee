package app.launcher;

import android.graphics.PointF;

public final class PointEvaluator extends ValueCallback {
    public final FrameInfo start;
    public final TextDocument pointCache;
    public final ValueCallback delegate;

    public PointEvaluator(FrameInfo start, ValueCallback delegate, TextDocument pointCache) {
        super(16);
        this.start = start;
        this.delegate = delegate;
        this.pointCache = pointCache;
    }

    @Override
    public final Object getResult(FrameInfo frameInfo) {
        // Hand the delegate a copy of the frame whose values are the documents' texts
        FrameInfo info = this.start;
        info.startFrame = frameInfo.startFrame;
        info.endFrame = frameInfo.endFrame;
        info.startValue = ((TextDocument) frameInfo.startValue).text;
        info.endValue = ((TextDocument) frameInfo.endValue).text;
        info.linearProgress = frameInfo.linearProgress;
        info.interpolatedProgress = frameInfo.interpolatedProgress;
        info.overallProgress = frameInfo.overallProgress;
        ValueCallback evaluator = this.delegate;
        String str = (String) evaluator.getResult(info);
        TextDocument source = (frameInfo.interpolatedProgress == 1.0f ? (TextDocument) frameInfo.endValue : (TextDocument) frameInfo.startValue);
        TextDocument target = this.pointCache;
        target.text = str;
        target.fontName = source.fontName;
        target.size = source.size;
        target.justification = source.justification;
        target.tracking = source.tracking;
        target.lineHeight = source.lineHeight;
        target.baselineShift = source.baselineShift;
        target.color = source.color;
        target.strokeColor = source.strokeColor;
        target.strokeWidth = source.strokeWidth;
        target.strokeOverFill = source.strokeOverFill;
        target.boxPosition = source.boxPosition;
        target.boxSize = source.boxSize;
        return target;
    }
}
