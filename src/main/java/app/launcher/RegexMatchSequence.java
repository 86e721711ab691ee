/*
 * Holds a matcher with its input text and creates one MatchIterator bound to this object. The
 * pending field starts as null.
 */
package app.launcher;

import java.util.regex.Matcher;
import java.util.List;

public final class RegexMatchSequence {

	public final Matcher matcher;
	public final CharSequence input;
	public final MatchIterator iterator;
	public List pending;

	public RegexMatchSequence(Matcher matcher, CharSequence charSequence) {
		this.matcher = matcher;
		this.input = charSequence;
		this.iterator = new MatchIterator(this);
	}

}
