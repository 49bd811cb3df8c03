package app.face.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FaceResourcesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void extractDirSitsBesideArchiveNamedUpToFirstDot() throws Exception {
        File archive = folder.newFile("face.res.7z");

        File dir = FaceResources.INSTANCE.getExtractDir(archive.getAbsolutePath());

        assertEquals(new File(folder.getRoot(), "face"), dir);
        assertTrue(dir.isDirectory());
    }

    @Test
    public void resourcesCountOnlyWhenAllThreeFilesExist() throws Exception {
        File faceres = folder.newFolder("faceres");
        new File(faceres, "face_show.webp").createNewFile();
        new File(faceres, "face_bg.webp").createNewFile();
        String root = folder.getRoot().getAbsolutePath();

        assertFalse(FaceResources.INSTANCE.hasFaceResources(root));

        new File(faceres, "face_info.json").createNewFile();
        assertTrue(FaceResources.INSTANCE.hasFaceResources(root));
    }
}
