/*
 * Data model with a nullable integer start and end, each settable.
 */
package app.launcher;

public interface RangeBounds extends DataModel {
    void setStart(Integer start);

    Integer getStart();

    void setEnd(Integer end);

    Integer getEnd();
}
