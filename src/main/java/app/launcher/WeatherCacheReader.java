/*
 * Suspend body for two weather-cache tasks, chosen by caseIndex. Case 0 reads the cache file
 * "weather2" from the app cache directory. It fails if the file is missing or expired, and
 * otherwise hands the text and its modification time to parseCache. Any other case deletes that
 * file and returns whether the delete succeeded. invoke builds a fresh instance through create and
 * runs invokeSuspend with Unit, so each call starts with its own state.
 */
package app.launcher;

import dralalio.launcher.weather.NoWeatherDataException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import kotlinx.serialization.SerializationException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function2;

public final class WeatherCacheReader extends ActionContext implements Function2<Object, Object, Object> {
    /**
     * 0 selects the read body and any other value selects the delete body; create only ever
     * produces 0 or 1.
     */
    public final int caseIndex;
    public final WeatherAppContext appContext;

    /**
     * The arity 2 passed to super matches the Function2 shape: scope first, continuation second.
     */
    public WeatherCacheReader(WeatherAppContext weatherAppContext, Continuation completion, int i) {
        super(2, completion);
        this.caseIndex = i;
        this.appContext = weatherAppContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object createFailure;
            switch (this.caseIndex) {
                case 0:
                    // Rethrows at once if the coroutine was resumed with a failure.
                    ResultKt.throwOnFailure(obj);
                    WeatherAppContext completion = this.appContext;
                    File file = new File(completion.context.getCacheDir(), "weather2");
                    if (file.exists()) {
                        long lastModified = file.lastModified();
                        // 43200000 ms is 12 hours. A file last modified at time T expires only
                        // once the current time passes T + 12 h, so at exactly T + 12 h it is
                        // still read.
                        if (System.currentTimeMillis() > lastModified + 43200000) {
                            // The result of the delete is ignored, and the expiry failure is
                            // returned either way.
                            file.delete();
                            kotlin.Result.Companion companion = kotlin.Result.Companion;
                            NoWeatherDataException ex = new NoWeatherDataException("Cache expired", null, 2);
                            companion.getClass();
                            createFailure = kotlin.ResultKt.createFailure(ex);
                        } else {
                            Charset charset = Charsets.UTF_8;
                            InputStreamReader inputReader = new InputStreamReader(new FileInputStream(file), charset);
                            BufferedReader reader = new BufferedReader(inputReader, 8192);
                            String text;
                            try {
                                StringWriter writer = new StringWriter();
                                char[] buffer = new char[8192];
                                // Reads up to 8192 chars per call and appends them until read
                                // returns -1 at end of stream, so the whole file ends up in the
                                // writer.
                                for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                                    writer.write(buffer, 0, read);
                                }
                                text = writer.toString();
                            } catch (Throwable readError) {
                                try {
                                    throw readError;
                                } finally {
                                    kotlin.io.CloseableKt.closeFinally(reader, readError);
                                }
                            }
                            // On success the reader is closed here, before parsing, so parse
                            // errors never leave the file open.
                            reader.close();
                            try {
                                kotlin.Result.Companion companion2 = kotlin.Result.Companion;
                                // Whatever parseCache returns becomes the successful value.
                                createFailure = completion.parseCache(text, lastModified);
                                companion2.getClass();
                            } catch (SerializationException ex) {
                                kotlin.Result.Companion companion3 = kotlin.Result.Companion;
                                NoWeatherDataException ex2 = new NoWeatherDataException(null, ex, 5);
                                companion3.getClass();
                                createFailure = kotlin.ResultKt.createFailure(ex2);
                            }
                        }
                    } else {
                        kotlin.Result.Companion companion4 = kotlin.Result.Companion;
                        NoWeatherDataException ex = new NoWeatherDataException("Cache file not found", null, 2);
                        companion4.getClass();
                        createFailure = kotlin.ResultKt.createFailure(ex);
                    }
                    return FailureState.box(createFailure);
                default:
                    ResultKt.throwOnFailure(obj);
                    // Returns false when the file is absent or cannot be deleted; there is no
                    // error result.
                    return Boolean.valueOf(new File(this.appContext.context.getCacheDir(), "weather2").delete());
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged instead of wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Object invoke(Object obj, Object p2) {
        switch (this.caseIndex) {
            case 0:
                // Both branches are the same because create copies caseIndex.
                return ((WeatherCacheReader) create((Continuation) p2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WeatherCacheReader) create((Continuation) p2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Each call gets a new instance that shares only appContext.
                return new WeatherCacheReader(this.appContext, continuation, 0);
            default:
                return new WeatherCacheReader(this.appContext, continuation, 1);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
