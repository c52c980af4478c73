/*
 * Round-trips IdfaPreferences messages through their byte form and their parser.
 */
package app.idfa;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IdfaPreferencesTest {
    static IdfaPreferences roundTrip(boolean limit, boolean optOut) throws Exception {
        IdfaPreferences.Builder builder = (IdfaPreferences.Builder) IdfaPreferences.getDefaultInstance().toBuilder();
        IdfaPreferences built = (IdfaPreferences) builder.setLimitAdTracking(limit).setOptOut(optOut).build();
        // Parses with the default instance's parser, so the result comes only from the serialized
        // bytes.
        return (IdfaPreferences) IdfaPreferences.getDefaultInstance().getParserForType().parseFrom(built.toByteArray());
    }

    @Test
    public void roundTripsThroughBytes() throws Exception {
        // The both-false case is left to the last check, which requires the default instance to
        // encode to zero bytes.
        for (boolean[] c : new boolean[][] {{true, false}, {false, true}, {true, true}}) {
            IdfaPreferences back = roundTrip(c[0], c[1]);
            assertEquals(c[0], back.getLimitAdTracking());
            assertEquals(c[1], back.getOptOut());
        }
        assertEquals(0, IdfaPreferences.getDefaultInstance().toByteArray().length);
    }
}
