package norvenix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.camera.element.bar.ElementBar;

/** The camera's shortcut workspace: the bar's elements outside the top sheet at their own spots. */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceLayoutTest {

  @Test
  public void theWorkspaceElementsSitAtTheirSpotsAndPassAClickOn() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    ElementBar bar = new ElementBar(root);
    bar.setup(300, 100);
    WorkspaceLayout workspace = new WorkspaceLayout(activity, null);
    root.addView(workspace, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
    workspace.setup(bar, new RectF(0, 0, 300, 0));
    List<View> clicked = new ArrayList<>();
    workspace.setElementClickListener(clicked::add);
    ShadowLooper.idleMainLooper();

    // the default workspace: 20001 top left, 20002 top right, 20003 below it
    assertEquals(3, workspace.getChildCount());
    DragItemView remote = (DragItemView) workspace.getChildAt(1);
    assertEquals(20002, remote.getElementInfo().getId());
    assertEquals(200, remote.getLeft());
    assertEquals(0, remote.getTop());
    assertEquals(100, workspace.getChildAt(2).getTop());

    remote.performClick();
    assertEquals(List.of(remote), clicked);
  }
}
