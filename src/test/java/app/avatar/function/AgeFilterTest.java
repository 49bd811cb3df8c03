package app.avatar.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FusionConfig;
import app.ads.callbacks.FaceBounds;
import app.ads.callbacks.StreamSource;

/**
 * The factory gives "age_set" the age process, which asks the effect's option source for the
 * face's real age shifted by the age step: added, or taken off (floored at 0) with the save flag.
 */
@RunWith(RobolectricTestRunner.class)
public class AgeFilterTest {

    private final List<Object[]> asked = new ArrayList<>();
    private final FilterParams answer = new FilterParams();

    @After
    public void tearDown() {
        FusionConfig.INSTANCE.setEffectMode(null);
    }

    @Test
    public void asksTheSourceForTheShiftedAge() {
        FusionConfig.INSTANCE.setEffectMode(new StreamSource() {
            @Override
            public void release() {
            }

            @Override
            public FilterParams createParams(String key, String topicName, boolean flag, boolean extraFlag, int index) {
                asked.add(new Object[]{key, extraFlag, index});
                return answer;
            }
        });
        AbsGeneralImageProcess process = AvatarProcessFactory.create("age_set");
        assertTrue(process instanceof AgeFilter);
        process.setFaceList(Collections.singletonList(new FaceRecord(0, "male", 80, 30, 0, "",
                new FaceBounds(0, 0, 10, 10), 0, 0, "sum", "", null, "")));
        process.setOriginId("5");

        assertSame(answer, process.provideFaceResult());
        assertSame(answer, process.getFilterParams());
        process.setSaveFlag(true);
        process.provideFaceResult();
        process.setOriginId("40");
        process.provideFaceResult();

        assertEquals(3, asked.size());
        assertEquals("age_set", asked.get(0)[0]);
        assertEquals(35, asked.get(0)[2]);
        assertEquals(true, asked.get(1)[1]);
        assertEquals(25, asked.get(1)[2]);
        assertEquals(0, asked.get(2)[2]);
    }
}
