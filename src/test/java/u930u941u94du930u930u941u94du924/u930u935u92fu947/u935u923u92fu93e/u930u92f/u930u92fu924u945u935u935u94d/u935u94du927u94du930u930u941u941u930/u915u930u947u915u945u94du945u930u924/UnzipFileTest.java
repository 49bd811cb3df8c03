package u930u941u94du930u930u941u94du924.u930u935u92fu947.u935u923u92fu93e.u930u92f.u930u92fu924u945u935u935u94d.u935u94du927u94du930u930u941u941u930.u915u930u947u915u945u94du945u930u924;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UnzipFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> results = new ArrayList<>();

    private File zip(String... namesAndTexts) throws Exception {
        File file = new File(folder.getRoot(), "pack.v2.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    private void unzip(File file, boolean deleteZip) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UnzipFileCoroutineKt.unZipFile(file.getPath(),
                        path -> { results.add(path); return Unit.INSTANCE; },
                        () -> { results.add("failed"); return Unit.INSTANCE; },
                        deleteZip, continuation));
    }

    @Test
    public void templatePackIsExtractedBesideTheZip() throws Exception {
        File file = zip("config.json", "{}", "cover.png", "png");
        unzip(file, true);
        File target = new File(folder.getRoot(), "pack");
        assertEquals(List.of(target.getPath()), results);
        assertEquals("png", new String(Files.readAllBytes(new File(target, "cover.png").toPath()), StandardCharsets.UTF_8));
        assertFalse(file.exists());
    }

    @Test
    public void entryLeavingTheFolderIsSkipped() throws Exception {
        File file = zip("config.json", "{}", "x/../../evil.txt", "bad");
        unzip(file, false);
        assertEquals(1, results.size());
        assertFalse(new File(folder.getRoot(), "evil.txt").exists());
        assertTrue(file.exists());
    }

    @Test
    public void entryInSubfolderIsExtracted() throws Exception {
        unzip(zip("config.json", "{}", "img/cover.png", "png"), false);
        assertEquals(List.of(new File(folder.getRoot(), "pack").getPath()), results);
        assertTrue(new File(folder.getRoot(), "pack/img/cover.png").exists());
    }

    @Test
    public void packWithoutConfigFails() throws Exception {
        unzip(zip("cover.png", "png"), false);
        assertEquals(List.of("failed"), results);
    }
}
