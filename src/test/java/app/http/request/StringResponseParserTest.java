package app.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account server's answers as the parsers read them: an empty or malformed answer is an error
 * of code -4115.
 */
@RunWith(RobolectricTestRunner.class)
public class StringResponseParserTest {

    @Test
    public void anEmptyOrMalformedAnswerIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        for (String answer : new String[]{"", "not json"}) {
            try {
                new StringResponseParser(context).parse(true, answer);
                fail();
            } catch (ApiException e) {
                assertEquals(-4115, e.getCode());
            }
        }
    }
}
