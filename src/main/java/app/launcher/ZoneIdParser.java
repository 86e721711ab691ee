/*
 * Converts a zone string to a ZoneId for EvalEx. Any DateTimeException is rethrown as an
 * EvaluationException tied to the token, whose message names the text and the cause.
 */
package app.launcher;

import com.ezylang.evalex.EvaluationException;

import java.time.DateTimeException;
import java.time.ZoneId;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import com.ezylang.evalex.parser.Token;

/**
 * Private constructor through Lombok, so the class is used only through its static method.
 */
@NoArgsConstructor( access = AccessLevel.PRIVATE)
public class ZoneIdParser {

    public static ZoneId parseZoneId(Token args, String text) throws EvaluationException {
        try {
            // Both unknown region IDs and malformed text raise DateTimeException subclasses, so
            // both are caught below.
            return ZoneId.of(text);
        } catch (DateTimeException dateTimeException) {
            throw new EvaluationException(args,
                    "Unable to convert zone string '" + text
                            + "' to a zone ID: " + dateTimeException.getMessage());
        }
    }}
