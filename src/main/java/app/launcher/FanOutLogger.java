/*
 * Forwards each log level to every logger in Logger3.loggers. Each logger gets its own copy of the
 * argument array, so one logger changing it cannot affect the next.
 */
package app.launcher;

import java.util.Arrays;

public final class FanOutLogger extends LoggerBase {
	@Override
	public final void verbose(String fmt, Object... args) {
		// If loggers is non-empty, a null args array throws NullPointerException at args.length.
		for (var logger : Logger3.loggers) logger.verbose(fmt, Arrays.copyOf(args, args.length));
	}

	@Override
	public final void debug(String fmt, Object... args) {
		for (var logger : Logger3.loggers) logger.debug(fmt, Arrays.copyOf(args, args.length));
	}

	@Override
	public final void info(String fmt, Object... args) {
		for (var logger : Logger3.loggers) logger.info(fmt, Arrays.copyOf(args, args.length));
	}

	@Override
	public final void warn(String fmt, Object... args) {
		for (var logger : Logger3.loggers) logger.warn(fmt, Arrays.copyOf(args, args.length));
	}

	@Override
	public final void error(Exception ex, String fmt, Object... args) {
		for (var logger : Logger3.loggers) logger.error(ex, fmt, Arrays.copyOf(args, args.length));
	}

	/**
	 * check is not supported here and always throws AssertionError.
	 */
	@Override public final void check(String name, int result, String fmt) {
		throw new AssertionError();
	}
}
