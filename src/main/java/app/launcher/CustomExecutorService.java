/*
 * Extends ExecutorService without declaring any methods of its own.
 */
package app.launcher;

import java.util.concurrent.ExecutorService;

public interface CustomExecutorService extends ExecutorService {
}
