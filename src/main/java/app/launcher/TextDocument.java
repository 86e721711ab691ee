package app.launcher;

import com.airbnb.lottie.model.DocumentData;

/**
 * An animated text layer's document (its text, font, size, colours and box), Lottie's DocumentData.
 */
public class TextDocument extends DocumentData {
}
