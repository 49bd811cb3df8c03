package app.data.store.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.common.base.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import app.config.parse.ConfigParser;
import app.download.entry.ConfigRecord;

/**
 * The config server's answer read into records. (A whole answer frame cannot be read in tests: the flatbuffer
 * root method FlatBuffersUtil looks up by name is a hidden string.)
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    @Test
    public void anEmptyAnswerGivesNoResponse() {
        ResponseParser parser = new ResponseParser("home");

        assertNull(parser.parseResponse(parser.keys, new byte[0], "").response);
        assertNull(parser.parseResponse(parser.keys, null, "").response);
    }

    @Test
    public void onlyAskedKeysAreParsedAndARefusedRecordKeepsItsStatus() {
        Optional<Map<String, ConfigRecord>> records = ConfigParser.parseAll(
                "{\"home\": {\"\": \"refused\"}, \"other\": {}}", "primary", "secondary",
                key -> Collections.singletonList("home").contains(key));

        assertEquals(Arrays.asList("home"), Arrays.asList(records.get().keySet().toArray()));
        ConfigRecord record = records.get().get("home");
        assertEquals("refused", record.options.code);
        assertEquals("primary", record.getBody());
        assertEquals("secondary", record.getLabel());
        assertFalse(ConfigParser.parseAll("", null, null, null).isPresent());
    }
}
