package app.launcher;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public abstract class TextClassifierUtil {

    /**
     * Returns the view context's TextClassifier, or TextClassifier.NO_OP if the service is unavailable.
     */
    public static TextClassifier getTextClassifier(TextView view) {
        TextClassificationManager tcm = view.getContext().getSystemService(TextClassificationManager.class);
        if (tcm != null) {
            return tcm.getTextClassifier();
        } else {
            return TextClassifier.NO_OP;
        }
    }
}
