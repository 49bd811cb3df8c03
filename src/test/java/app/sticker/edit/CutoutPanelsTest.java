package app.sticker.edit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

import app.ui.view.TemplatePanelOperation;
import app.ui.view.EditorHost;
import app.ui.view.Loader;
import app.ui.widget.panel.PanelContract;
import app.ui.widget.registry.PanelItem;

/**
 * The cutout editor's tool panels as its menu makes them: photo grid, template list, crop tool and
 * blend dialog each build their page over the editor page's operation (a do-nothing one here, the
 * page is not in the tree) and are handed back again on a second ask.
 */
@RunWith(RobolectricTestRunner.class)
public class CutoutPanelsTest {

    @Test
    public void eachToolOfTheMenuOpensItsPanel() {
        Object page = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TemplatePanelOperation.class, EditorHost.class, Loader.class},
                (proxy, method, args) -> method.getReturnType().isPrimitive()
                        && method.getReturnType() != void.class
                        ? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null);
        EditPanelRegistry menu = new EditPanelRegistry();
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (int tool : new int[]{22005, 22019, 22022, 22013}) {
            PanelItem item = new PanelItem(tool);
            item.titleRes = R.string.an;
            PanelContract<Object> panel = menu.createPanel(item);
            if (tool != 22005) {
                panel.setOperation(page);
            }
            assertNotNull("panel " + tool, panel.onCreateView(inflater));
            assertSame(panel, menu.createPanel(item));
        }
    }
}
