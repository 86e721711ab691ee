package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * The classic (analog) clock styles the at-a-glance registry lists first. The program holds no
 * stored analog clock style (the home screen draws its analog clock only for unknown clock types),
 * so there is none to register.
 */
public final class ClassicStyleSource {
    public static final List<AtAGlanceStyle> STYLES = Collections.emptyList();
}
