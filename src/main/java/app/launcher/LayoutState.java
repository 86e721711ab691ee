/*
 * Mutable holder for one layout pass: space still available, the current position, the layout and
 * item directions, the start and end lines, and three flags. toString prints all six int fields
 * under "m"-prefixed labels and leaves out the booleans.
 */
package app.launcher;

public final class LayoutState {
    public boolean isExpanded;
    public int available;
    public int currentPosition;
    public int layoutDirection;
    public int itemDirection;
    public int endLine;
    public int startLine;
    public boolean isLaidOut;
    public boolean hasMore;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(available);
        sb.append(", mCurrentPosition=");
        sb.append(currentPosition);
        sb.append(", mItemDirection=");
        sb.append(itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(layoutDirection);
        sb.append(", mStartLine=");
        sb.append(startLine);
        sb.append(", mEndLine=");
        // Appends endLine and then the closing brace, ending output such as "...mEndLine=12}".
        return MessageBuilder.appendIntChar(sb, endLine, '}');
    }

}
