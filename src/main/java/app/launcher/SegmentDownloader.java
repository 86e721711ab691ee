package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 1): keeps the dependencies they
 * resolve for it; nothing calls into it.
 */
public final class SegmentDownloader {
    public final CoroutineScope coroutineScope;
    public final AnswerMapper answerMapper;
    public final RangeSplitter rangeSplitter;

    public SegmentDownloader(CoroutineScope coroutineScope, AnswerMapper answerMapper, RangeSplitter rangeSplitter) {
        this.coroutineScope = coroutineScope;
        this.answerMapper = answerMapper;
        this.rangeSplitter = rangeSplitter;
    }
}
