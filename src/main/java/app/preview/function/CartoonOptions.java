/*
 * Supplies the cartoon-face preview choices. loadItems fills the shared item list once with three
 * styles, and findItem maps the current keyword back to one of those entries by position. findItem
 * depends on loadItems having run, since it indexes the list that loadItems builds.
 */
package app.preview.function;

import java.util.List;

import com.normetra.cameraorpcts.R;
import app.ads.callbacks.WatermarkHelper;
import app.model.tree.TreeNode;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

public final class CartoonOptions extends PreviewFunction {
    @Override
    public String getTitle() {
        String string = ResourceUtils.getString(R.string.preview_select_title_cartoon_face);
        return string == null ? "" : string;
    }

    @Override
    public String getTips() {
        String string = ResourceUtils.getString(R.string.tvTips);
        return string == null ? "" : string;
    }

    /**
     * Returns the fixed type 1, distinct from the 3 that GenderOptions returns.
     */
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Object loadItems(Continuation<? super List<TreeNode>> continuation) {
        // Items are built only on the first call, so later calls return the same filled list
        // without adding duplicates.
        if (!getItems().isEmpty()) {
            return getItems();
        }
        // All three styles share this one original-image URL as their eighth argument, while each
        // gets its own preview image.
        String assetUrl = WatermarkHelper.INSTANCE.getCartoonFaceValue("original_url");
        List<TreeNode> items = getItems();
        String string = ResourceUtils.getString(R.string.preview_select_comic);
        WatermarkHelper watermarkHelper = WatermarkHelper.INSTANCE;
        // Ids "1" to "3" follow list order. Each key is also the asset name, so changing a key
        // breaks both the image and findItem.
        items.add(new TreeNode("1", string, watermarkHelper.getCartoonFaceValue("magic_cartoon"), "magic_cartoon", null, null, null, assetUrl, 112, null));
        List<TreeNode> items2 = getItems();
        String string2 = ResourceUtils.getString(R.string.preview_select_3d_cartoon);
        WatermarkHelper watermarkHelper2 = WatermarkHelper.INSTANCE;
        items2.add(new TreeNode("2", string2, watermarkHelper2.getCartoonFaceValue("magic_3d"), "magic_3d", null, null, null, assetUrl, 112, null));
        List<TreeNode> items3 = getItems();
        String string3 = ResourceUtils.getString(R.string.preview_select_hand_drawn);
        WatermarkHelper watermarkHelper3 = WatermarkHelper.INSTANCE;
        items3.add(new TreeNode("3", string3, watermarkHelper3.getCartoonFaceValue("magic_ac"), "magic_ac", null, null, null, assetUrl, 112, null));
        return getItems();
    }

    @Override
    public Object findItem(Continuation<? super TreeNode> continuation) {
        String key = getKeyword();
        int hashCode = key.hashCode();
        // The hash code picks a branch and equals confirms it; for example, the keyword magic_3d
        // returns index 1.
        if (hashCode == -1773194532) {
            if (key.equals("magic_cartoon")) {
                return CollectionsKt.getOrNull(getItems(), 0);
            }
            // Whether or not equals matches, this branch yields the first item.
            return CollectionsKt.getOrNull(getItems(), 0);
        } else if (hashCode == -69876125) {
            if (key.equals("magic_3d")) {
                return CollectionsKt.getOrNull(getItems(), 1);
            }
            return CollectionsKt.getOrNull(getItems(), 0);
        } else {
            if (hashCode == -69874700 && key.equals("magic_ac")) {
                return CollectionsKt.getOrNull(getItems(), 2);
            }
            // Unknown keywords fall back to the first item, and getOrNull returns null when the
            // list is still empty.
            return CollectionsKt.getOrNull(getItems(), 0);
        }
    }
}
