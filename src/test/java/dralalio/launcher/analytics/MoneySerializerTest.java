/*
 * Checks Money's generated kotlinx.serialization serializer from Java: keys "a" and "c" decode
 * into amount and currency, encoding gives back the identical string, and a missing "c" throws.
 */
package dralalio.launcher.analytics;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The model serializers run on kotlinx.serialization's own plugin types. */
public class MoneySerializerTest {
    @Test
    public void roundTripsThroughJson() {
        String json = "{\"a\":4.99,\"c\":\"EUR\"}";
        Money money = (Money) Json.Default.decodeFromString(Money.$serializer.INSTANCE, json);
        assertEquals(4.99, money.amount, 0.0);
        assertEquals("EUR", money.currency);
        // String equality also pins the key order and the number format.
        assertEquals(json, Json.Default.encodeToString(Money.$serializer.INSTANCE, money));
    }

    @Test(expected = MissingFieldException.class)
    public void missingCurrencyIsRejected() {
        Json.Default.decodeFromString(Money.$serializer.INSTANCE, "{\"a\":1.0}");
    }
}
