package app.launcher;

import dralalio.launcher.text.FontManager;

public final class FontScaleCont extends ContinuationBase {
    public int label;
    public final FontManager owner;
    public Object result;
    public CustomFontScale textState;

    public FontScaleCont(FontManager fontManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = fontManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resumed call. measureFontScale gets this continuation in
        // place of its arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.measureFontScale(null, null, this);
    }
}
