package app.launcher;

import androidx.collection.ArrayMap;

/**
 * Scores by key (for example search suggestions by relevance), with {@link #count} the number of
 * keys held.
 */
public final class ScoreMap extends ArrayMap<String, Float> {
    public int count;

    public ScoreMap(int capacity) {
        super(capacity);
    }

    @Override
    public Float put(String key, Float value) {
        Float previous = super.put(key, value);
        count = size();
        return previous;
    }

    @Override
    public Float remove(Object key) {
        Float previous = super.remove(key);
        count = size();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        count = 0;
    }
}
