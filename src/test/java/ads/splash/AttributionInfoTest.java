package ads.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AttributionInfoTest {

    @Before
    public void readPreferencesOfThisTestsApplication() {
        AttributionInfo.prefs = null;
        AttributionInfo.attrStartTimeMillis = null;
    }

    @Test
    public void freshInstallWithoutTrackerAnswerIsNaturalAndToldOnce() {
        Application application = RuntimeEnvironment.getApplication();
        List<AttributionInfo.Attribution> heard = new ArrayList<>();

        AttributionInfo.instance.query(application, attribution -> {
            heard.add(attribution);
            return Unit.INSTANCE;
        });
        AttributionInfo.instance.query(application, null);

        assertEquals(List.of(AttributionInfo.Attribution.NATURAL), heard);
        assertTrue(AttributionInfo.instance.isAttrStateSaved(application));
    }
}
