package app.image;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileLockerTest {

    @Test
    public void holdsTheLockUntilDeletedThenRefuses() {
        Context context = RuntimeEnvironment.getApplication();
        File dir = context.getFilesDir();
        FileLocker locker = new FileLocker(context, dir.getAbsolutePath(), "download.lock");

        assertTrue(locker.tryLock());
        assertTrue(locker.tryLock());

        locker.delete();

        assertFalse(new File(dir, "download.lock").exists());
        assertFalse(locker.tryLock());
    }
}
