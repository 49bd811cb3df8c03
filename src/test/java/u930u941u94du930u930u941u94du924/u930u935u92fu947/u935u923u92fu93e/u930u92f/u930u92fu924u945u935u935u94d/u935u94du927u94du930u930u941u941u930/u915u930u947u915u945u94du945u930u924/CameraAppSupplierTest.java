package u930u941u94du930u930u941u94du924.u930u935u92fu947.u935u923u92fu93e.u930u92f.u930u92fu924u945u935u935u94d.u935u94du927u94du930u930u941u941u930.u915u930u947u915u945u94du945u930u924;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.material.download.MaterialDownloader;

@RunWith(RobolectricTestRunner.class)
public class CameraAppSupplierTest {

    @Test
    public void eachCallGivesAFreshDownloaderOverTheApplication() {
        MaterialDownloader first = CameraAppSupplier.INSTANCE.invoke();
        MaterialDownloader second = CameraAppSupplier.INSTANCE.invoke();

        assertSame(RuntimeEnvironment.getApplication(), first.getContext());
        assertNotSame(first, second);
    }
}
