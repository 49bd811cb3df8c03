package app.gesture.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TagViewTest {

    @Test
    public void showAddsTheGuideOverTheScreenWithItsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagView view = new TagView.StringDecoder(activity).setText("Swipe").build();

        view.show();
        assertNull(view.getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(view.showDelay));

        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content).getParent().getParent();
        assertSame(parent, view.getParent());
        assertEquals("Swipe", view.titleView.getText().toString());
    }

    @Test
    public void secondGuideIsNotAddedWhileOneIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagView first = new TagView.StringDecoder(activity).build();
        TagView second = new TagView.StringDecoder(activity).build();

        first.show();
        second.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(first.showDelay));

        assertSame(first.parentView, first.getParent());
        assertNull(second.getParent());
    }

    @Test
    public void aGuideThatIsNotAddedStopsListeningToTheSensor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSensorManager sensors = shadowOf(activity.getSystemService(SensorManager.class));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        TagView first = new TagView.StringDecoder(activity).build();
        TagView second = new TagView.StringDecoder(activity).build();

        first.show();
        second.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(first.showDelay));

        // Only the guide on screen keeps the orientation sensor.
        assertEquals(1, sensors.getListeners().size());
    }

    @Test
    public void sensorAnglesSnapToTheNearestQuarterTurn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagView view = new TagView.StringDecoder(activity).build();

        assertEquals(0, view.toRotation(44));
        assertEquals(90, view.toRotation(45));
        assertEquals(270, view.toRotation(314));
        assertEquals(0, view.toRotation(315));
        assertEquals(0, view.toRotation(-1));
    }
}
