package app.orientation;

import static org.junit.Assert.assertEquals;

import android.view.OrientationEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrientationListenerTest {

    @Test
    public void forwardsAnglesButNotTheFlatReading() {
        List<Integer> angles = new ArrayList<>();
        OrientationListener listener = new OrientationListener(RuntimeEnvironment.getApplication(), angles::add);

        listener.onOrientationChanged(OrientationEventListener.ORIENTATION_UNKNOWN);
        listener.onOrientationChanged(90);

        assertEquals(List.of(90), angles);
    }
}
