package dralalio.launcher.backend.push.data.model;

import static org.junit.Assert.assertTrue;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import org.junit.Test;

public class PushDataTest {

    /** A push message about an invitation reward is told apart by its type: accepted or available. */
    @Test
    public void invitationRewardMessagesDecodeToTheirKind() {
        KSerializer serializer = PushData.Companion.INSTANCE.serializer();

        Object accepted = Json.Default.decodeFromString(serializer, "{\"type\":\"IRAc\"}");
        Object available = Json.Default.decodeFromString(serializer, "{\"type\":\"IRAv\"}");

        assertTrue(accepted instanceof InvitationRewardAccepted);
        assertTrue(available instanceof InvitationRewardAvailable);
    }

    /** An unknown kind of message is refused rather than read as a reward. */
    @Test(expected = IllegalArgumentException.class)
    public void unknownMessageKindIsRefused() {
        Json.Default.decodeFromString(PushData.Companion.INSTANCE.serializer(), "{\"type\":\"other\"}");
    }
}
