/*
 * Runs one of two coroutine bodies in a single suspend-lambda class, chosen by caseIndex. Case 13
 * writes the content string of the captured NiagaraldUserData to the File held in state and
 * returns whether the write finished; case 22 passes the captured ServerConnectionException to the
 * state store of the GlanceStylesAdapter held in state. create copies state and captured into a
 * fresh instance with the same case, and invoke runs that copy's invokeSuspend.
 */
package app.launcher;

import dralalio.launcher.util.exception.ServerConnectionException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LauncherJobLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	/**
	 * Any value other than 13 takes the case 22 path in every switch below.
	 */
	public final int caseIndex;
	public final Object captured;
	public Object state;

	@Override
	public final Object invokeSuspend(Object o) {
		try {
			int index = caseIndex;
			Object obj = Unit.INSTANCE;
			Object result = null;
			Object o2 = captured;
			switch (index) {
				case 13: {
					// A failed resume result is thrown here before any file is opened.
					ResultKt.throwOnFailure(o);
					boolean z = false;
					try {
						String content = ((NiagaraldUserData) o2).source.content;
						Charset charset = CharsetDefaults.DEFAULT;
						File file = (File) state;
						FileOutputStream stream = new FileOutputStream(file);
						try {
							StreamText.writeText(stream, content, charset);
						} catch (Throwable t) {
							// Closes the stream and adds any close failure to t as suppressed, so
							// t stays the reported error.
							kotlin.io.CloseableKt.closeFinally(stream, t);
							throw t;
						}
						stream.close();
						z = true;
					} catch (IOException e4) {
						ErrorLogger.log(e4, "Failed to write Niagarald user data");
						// An IOException from opening, writing or closing yields false instead of
						// propagating.
						return Boolean.valueOf(z);
					}
					return Boolean.valueOf(z);
				}
				default:
				case 22: {
					ResultKt.throwOnFailure(o);
					ErrorHandlerHost session = ((GlanceStylesAdapter) state).getStateStore();
					ServerConnectionException e2 = (ServerConnectionException) o2;
					session.report(null, e2);
					return Unit.INSTANCE;
				}
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (caseIndex) {
			case 22:
			default: {
				CoroutineScope scope = (CoroutineScope) obj;
				// The fresh copy, not this instance, runs the body.
				return ((LauncherJobLambda) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
			}
		}
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		switch (caseIndex) {
			case 13:
				return new LauncherJobLambda((File) state, (NiagaraldUserData) captured, continuation, 13);
			default:
			case 22:
				return new LauncherJobLambda((GlanceStylesAdapter) this.state, (ServerConnectionException) this.captured, continuation, 22);
		}
	}

	public LauncherJobLambda(Object obj, Object obj2, Continuation continuation, int i) {
		// Arity 2 matches the two arguments of Function2.
		super(2, continuation);
		this.caseIndex = i;
		this.state = obj;
		this.captured = obj2;
	}

	/**
	 * The unchecked generic cast lets a checked Throwable leave invokeSuspend unwrapped; the
	 * return type only lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
