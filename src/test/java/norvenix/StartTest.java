package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.bramerel.edit.free.CameraApp;
import com.bramerel.edit.free.CameraTinkerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final ScreenPrinter printer = new ScreenPrinter(System.out);

    @Test
    public void explore() {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("application " + application.getClass() + " ctx " + CameraApp.getGlobalContext());
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 home = controller.get();
        System.out.println("finishing " + home.isFinishing());
        Intent next = Shadows.shadowOf(application).getNextStartedActivity();
        System.out.println("next " + next);
        printer.print(home);
    }
}
