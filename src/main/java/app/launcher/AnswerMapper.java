package app.launcher;

/**
 * Maps answers and screen states to what is stored.
 */
public interface AnswerMapper {
}
