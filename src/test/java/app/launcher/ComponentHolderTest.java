package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ComponentHolder's score role (kind 12) and its saved-state role (kind 20).
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {

    @Test
    public void scoresDropNonPositiveCapAtOneAndSortHighestFirst() {
        Map<String, Float> scores = new HashMap<>();
        scores.put("a", 0.5F);
        scores.put("b", 1.7F);
        scores.put("c", -0.2F);
        scores.put("d", 0.9F);
        ComponentHolder holder = new ComponentHolder(scores);
        assertEquals(Arrays.asList("b", "d", "a"), holder.second);
        assertEquals(1.0F, ((ScoreMap) holder.first).get("b"), 0F);
        assertNull(((ScoreMap) holder.first).get("c"));
    }

    @Test
    public void restoredStateIsConsumedOnceAndDroppedWhenEmpty() {
        StateRegistry registry = new StateRegistry();
        Bundle saved = new Bundle();
        Bundle state = new Bundle();
        saved.putBundle("k", state);
        registry.restoredState = saved;
        registry.restored = true;
        ComponentHolder holder = new ComponentHolder(registry);
        assertSame(state, holder.consumeRestoredStateForKey("k"));
        assertNull(registry.restoredState);
        assertNull(holder.consumeRestoredStateForKey("k"));
    }

    @Test
    public void recreatorRecordsTheClassUnderItsOwnKeyAndAKeyRegistersOnce() {
        StateRegistry registry = new StateRegistry();
        ComponentHolder holder = new ComponentHolder(registry);
        holder.registerRecreator();
        Bundle saved = ((StateProvider) registry.providers.get(Recreator.KEY)).saveState();
        assertEquals(Arrays.asList(RecreatedComponent.class.getName()),
                saved.getStringArrayList(Recreator.CLASSES_KEY));
        assertThrows(IllegalArgumentException.class,
                () -> holder.registerSavedStateProvider(Recreator.KEY, (StateProvider) Bundle::new));
    }
}
