package app.rotate.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import app.rotate.listener.RotatePresenter;
import app.view.image.rotate.RotateController;
import norvenix.Finger;

@RunWith(RobolectricTestRunner.class)
public class RotateFragmentTest {

    private final List<String> calls = new ArrayList<>();

    private final RotateFragment panel = new RotateFragment();

    private RotateController.RotateListener display;

    @Before
    public void showPanel() {
        panel.setOperation(new RotatePresenter() {
            @Override
            public void rotateLeft() {
                calls.add("left");
            }

            @Override
            public void rotateRight() {
                calls.add("right");
            }

            @Override
            public void rotateBy(float degrees) {
                calls.add("by " + degrees);
            }

            @Override
            public void onScrollBegin() {
                calls.add("begin");
            }

            @Override
            public void onScrollFinish() {
                calls.add("finish");
            }

            @Override
            public void setDisplayParams(RotateController.RotateListener listener) {
                display = listener;
            }

            @Override
            public void close() {
                calls.add("close");
            }

            @Override
            public void refresh() {
                calls.add("confirm");
            }

            @Override
            public void onHide() {
            }

            @Override
            public void isVisible() {
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(panel.onCreateView(LayoutInflater.from(activity)));
    }

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        panel.rotateWheel.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
    }

    @Test
    public void draggingTheWheelRotatesByTheDraggedDistanceInDegrees() {
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 16);
        touch(MotionEvent.ACTION_UP, 16);

        assertEquals(List.of("begin", "by 2.0", "finish"), calls);
    }

    @Test
    public void buttonsTurnByAQuarterOrConfirm() {
        Finger.tap(panel.leftButton);
        Finger.tap(panel.rightButton);
        Finger.tap(panel.confirmButton);

        assertEquals(List.of("left", "right", "confirm"), calls);
    }

    @Test
    public void angleShowsOneDecimalAndNoMinusZero() {
        display.onRotate(-0.05f);
        assertEquals(" 0.0°", panel.degreeText.getText().toString());
        display.onRotate(-12.34f);
        assertEquals("-12.3°", panel.degreeText.getText().toString());
    }
}
