package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardBuilderTest {

    @Test
    public void tipCardShowsItsMessageAndButtonAndReportsItsEventWhenDismissed() {
        Context app = RuntimeEnvironment.getApplication();
        List<LauncherEvent> reported = new ArrayList<>();
        BreakerNotifier notifier = new BreakerNotifier() {
            @Override
            public void register(LauncherEvent event, Object provider) {
            }

            @Override
            public void dispatch(LauncherEvent event, Object provider) {
            }

            @Override
            public void report(LauncherEvent event, Object provider) {
                reported.add(event);
            }
        };
        CardBuilder builder = new CardBuilder(notifier);
        AlertContext context = new AlertContext();
        context.builder = builder;
        context.context = app;
        context.payload = new EventSpec(LauncherEvent.WELLBEING_INITIATIVE_V2_MIGRATION, null);

        AlertDialogHandle card = CardBuilder.build(builder, context, R.string.wellbeing_initiative_v2_migration_tip_message,
                null, R.string.button_learn_more, R.drawable.ic_ip_act_lotus, entry -> Boolean.TRUE, null, 212);
        TileGroupViewModel holder = new TileGroupViewModel(null, new FrameLayout(app));
        card.bindHolder(holder);

        assertEquals(app.getString(R.string.wellbeing_initiative_v2_migration_tip_message), holder.view.getContentDescription().toString());
        assertEquals(app.getString(R.string.button_learn_more), holder.titleView.getText().toString());
        assertTrue(card.perform(0));
        assertEquals(List.of(LauncherEvent.WELLBEING_INITIATIVE_V2_MIGRATION), reported);
    }
}
