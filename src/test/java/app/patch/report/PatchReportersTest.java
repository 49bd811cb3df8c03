package app.patch.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start installs Tinker with the first commit's reporters, so patch loading and
 * patching are told to them.
 */
@RunWith(RobolectricTestRunner.class)
public class PatchReportersTest {

    @Test
    public void tinkerRunsWithTheAppsReporters() {
        Tinker tinker = Tinker.with(RuntimeEnvironment.getApplication());
        assertTrue(Tinker.isTinkerInstalled());
        assertTrue(tinker.getLoadReporter() instanceof PatchReporter);
        assertTrue(tinker.getPatchReporter() instanceof PatchUpgradeListener);
    }

    @Test
    public void aDownloadedPatchPassesOnlyWithPatchingOnAndItsMd5() throws Exception {
        File file = File.createTempFile("patch", ".apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        String md5 = SharePatchFileUtil.getMD5(file);

        assertTrue(PatchUtils.verifyPatchFile(file, new PatchMeta.Info(true, md5)));
        assertFalse(PatchUtils.verifyPatchFile(file, new PatchMeta.Info(false, md5)));
        assertFalse(PatchUtils.verifyPatchFile(file, new PatchMeta.Info(true, SharePatchFileUtil.getMD5(new byte[]{9}))));
        assertFalse(PatchUtils.verifyPatchFile(new File(file.getPath() + ".missing"), new PatchMeta.Info(true, md5)));
        file.delete();
    }
}
