package app.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filter.panel.EffectType;
import app.filter.panel.StickerCacheManager;
import app.model.tree.TreeNode;

/**
 * The material-magic column keeps only the nodes named after a magic sticker group that has
 * stickers, each with its group's stickers as children; without a lens type it shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialFilterTest {

    @Test
    public void keepsNodesOfNonEmptyMagicGroups() throws Exception {
        StickerCacheManager.INSTANCE.storeJson(new JSONObject("{\"classifyList\":["
                + "{\"classifyId\":12,\"classifyName\":\"Magic\",\"stickers\":[{\"id\":\"m1\",\"name\":\"Sparkle\"},"
                + "{\"id\":\"m2\",\"name\":\"Glow\"}]},"
                + "{\"classifyId\":13,\"classifyName\":\"Empty\",\"stickers\":[]}]}"), EffectType.MATERIAL_MAGIC);
        List<TreeNode> nodes = Arrays.asList(node("12"), node("13"), node("99"));

        List<TreeNode> shown = new MaterialFilter().filter("fusion", "lens7", nodes);

        assertEquals(1, shown.size());
        assertEquals("12", shown.get(0).getName());
        List<TreeNode> children = shown.get(0).getChildren();
        assertEquals("m1", children.get(0).getLabel());
        assertEquals("m2", children.get(1).getLabel());
        assertTrue(new MaterialFilter().filter("fusion", null, nodes).isEmpty());
    }

    private static TreeNode node(String name) {
        return new TreeNode("n" + name, name, null, null, null, null, null, null);
    }
}
