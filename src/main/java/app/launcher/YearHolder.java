package app.launcher;

/**
 * Holds the year field while a date is being parsed or formatted; null until it is known.
 */
public interface YearHolder {
    Integer getYear();

    void setYear(Integer year);
}
