package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The search field's "/route" text is read as a route from X (or from here) to Y. */
public class RouteCompanionTest {
    @Test
    public void theFourRouteFormsGiveFromAndToAnyOtherTextNoRoute() {
        assertRoute(null, "Home", "route Home");
        assertRoute(null, "Central Station", "ROUTE TO Central Station");
        assertRoute("Work", "Home", "Route Work to Home");
        assertRoute("Old Town", "Airport", "  route FROM Old Town To Airport ");

        assertNull(RouteCompanion.parse("weather Berlin", null));
        assertNull(RouteCompanion.parse("router settings", null));
        assertNull(RouteCompanion.parse("route", null));
    }

    private static void assertRoute(String from, String to, String text) {
        Route route = RouteCompanion.parse(text, null);
        assertEquals(text, from, route.from);
        assertEquals(text, to, route.to);
    }
}
