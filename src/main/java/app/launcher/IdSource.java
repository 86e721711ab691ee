package app.launcher;

/**
 * Where a stream of identifiers comes from; ConcatIterator is handed one alongside the two
 * iterators it joins.
 */
public interface IdSource {
}
