package app.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.exception.KeyLengthException;

/**
 * Event parameters are checked before an event is sent: keys over 60 characters are a coding
 * error, text over 1,024 characters is cut to its first 50 followed by its length, and values of
 * types a report cannot carry are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BundleSanitizerTest {

    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    @Test
    public void overlongKeyIsAnErrorAndLongTextIsCutToItsHeadAndLength() {
        try {
            BundleSanitizer.validateKey("1", repeat('k', 61), "v", "");
            fail();
        } catch (KeyLengthException expected) {
        }
        assertTrue(BundleSanitizer.validateKey("1", repeat('k', 60), "v", ""));

        String text = repeat('a', 50) + repeat('b', 1950);
        Bundle out = new Bundle();
        assertTrue(BundleSanitizer.validateStringEntry("1", "text", text, out, new Bundle()));
        assertEquals(repeat('a', 50) + "2000", out.getString("text"));
    }

    @Test
    public void valuesOfOtherTypesAreRefused() {
        Bundle out = new Bundle();
        assertFalse(BundleSanitizer.validateLongStringValue("1", 1, "when", new int[]{1}, out, false));
        assertTrue(BundleSanitizer.validateLongStringValue("1", 1, "count", 3L, out, false));
    }
}
