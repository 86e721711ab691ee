/*
 * Builds a message naming the Expectation's description and the character found, computed again on
 * each call.
 */
package app.launcher;

public final class ExpectedMessage implements MessageSource {

    public final Expectation expected;
    public final char actual;

    public ExpectedMessage(Expectation expectation, char c) {
        this.expected = expectation;
        this.actual = c;
    }

    @Override
    public final Object getMessage() {
        return "Expected " + this.expected.description + " but got " + this.actual;
    }
}
