/*
 * Supplies the two gender-swap preview choices. loadItems fills the shared list once with a
 * female-to-male and a male-to-female entry, and findItem picks one of them from the current
 * keyword.
 */
package app.preview.function;

import java.util.List;

import com.normetra.cameraorpcts.R;
import app.ads.callbacks.WatermarkHelper;
import app.model.tree.TreeNode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

public final class GenderOptions extends PreviewFunction {
    @Override
    public String getTitle() {
        String string = ResourceUtils.getString(R.string.preview_select_gender_title);
        return string == null ? "" : string;
    }

    @Override
    public String getTips() {
        String string = ResourceUtils.getString(R.string.preview_select_gender_tips);
        return string == null ? "" : string;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public Object loadItems(Continuation<? super List<TreeNode>> continuation) {
        // The list is built only when empty, so repeated calls do not add the two entries again.
        if (!getItems().isEmpty()) {
            return getItems();
        }
        List<TreeNode> items = getItems();
        String string = ResourceUtils.getString(R.string.preview_select_female_to_male);
        WatermarkHelper watermarkHelper = WatermarkHelper.INSTANCE;
        // Unlike the cartoon entries, each entry takes its own original image from
        // getGenderTransferValue, keyed by the entry's key with an original_ prefix.
        items.add(new TreeNode("6", string, watermarkHelper.getGenderTransferValue("female_to_male"), "female_to_male", null, null, null, watermarkHelper.getGenderTransferValue("original_female_to_male"), 112, null));
        List<TreeNode> items2 = getItems();
        String string2 = ResourceUtils.getString(R.string.preview_select_male_to_female);
        WatermarkHelper watermarkHelper2 = WatermarkHelper.INSTANCE;
        items2.add(new TreeNode("-6", string2, watermarkHelper2.getGenderTransferValue("male_to_female"), "male_to_female", null, null, null, watermarkHelper2.getGenderTransferValue("original_male_to_female"), 112, null));
        return getItems();
    }

    @Override
    public Object findItem(Continuation<? super TreeNode> continuation) {
        // Only an exact male_to_female keyword selects index 1. areEqual is null-safe, so null,
        // female_to_male or any other keyword selects index 0, and getOrNull gives null before
        // loadItems has run.
        return Intrinsics.areEqual(getKeyword(), "male_to_female") ? CollectionsKt.getOrNull(getItems(), 1) : CollectionsKt.getOrNull(getItems(), 0);
    }
}
