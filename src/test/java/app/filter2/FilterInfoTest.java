package app.filter2;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterInfoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readConfigTakesTypeAndPercentAndFallsBackOnOutOfRangePercent() throws Exception {
        File config = folder.newFile("config.json");
        Files.write(config.toPath(), "{\"type\":3,\"percent\":80}".getBytes(StandardCharsets.UTF_8));
        FilterInfo info = new FilterInfo();
        info.readConfig(config);
        assertEquals(3, info.type);
        assertEquals(0.8f, info.percent, 0.0001f);

        Files.write(config.toPath(), "{\"type\":1,\"percent\":150}".getBytes(StandardCharsets.UTF_8));
        info.readConfig(config);
        assertEquals(1, info.type);
        assertEquals(0.75f, info.percent, 0.0001f);
    }
}
