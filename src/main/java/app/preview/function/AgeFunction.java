/*
 * Supplies the age-changing preview option: a title and tips from string resources, four fixed
 * presets built once into the shared item list, and a lookup that picks the preset matching the
 * current gender and age. loadItems fills the list only when it is empty, so later calls return
 * the same nodes. findItem relies on that fixed order: female-young, female-old, male-young,
 * male-old.
 */
package app.preview.function;

import java.util.List;

import com.normetra.cameraorpcts.R;
import app.ads.callbacks.WatermarkHelper;
import app.model.tree.TreeNode;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class AgeFunction extends PreviewFunction {
   @Override
   public String getTitle() {
      String title = ResourceUtils.getString(R.string.preview_select_title_old_to_young);
      // A missing resource yields an empty string rather than null, so callers get a non-null
      // title.
      if (title == null) {
         title = "";
      }
      return title;
   }

   @Override
   public String getTips() {
      String tips = ResourceUtils.getString(R.string.preview_select_old_to_young_tips);
      if (tips == null) {
         tips = "";
      }
      return tips;
   }

   @Override
   public Object loadItems(Continuation<? super List<TreeNode>> completion) {
      // Items are cached in the inherited list, so a second call returns the existing four nodes
      // instead of appending duplicates.
      if (!getItems().isEmpty()) {
         return getItems();
      } else {
         // Each preset pairs a display label with two values from the helper, one under the plain
         // key and one under the matching "original_" key. It also carries the age and gender tags
         // that findItem's key is built from.
         getItems().add(new TreeNode("1", ResourceUtils.getString(R.string.preview_select_women_to_younger), WatermarkHelper.INSTANCE.getOldToYoungValue("female_young"), "young", "female", null, null, WatermarkHelper.INSTANCE.getOldToYoungValue("original_female_young"), 96, null));
         getItems().add(new TreeNode("2", ResourceUtils.getString(R.string.preview_select_women_to_old), WatermarkHelper.INSTANCE.getOldToYoungValue("female_old"), "old", "female", null, null, WatermarkHelper.INSTANCE.getOldToYoungValue("original_female_old"), 96, null));
         getItems().add(new TreeNode("3", ResourceUtils.getString(R.string.preview_select_men_to_younger), WatermarkHelper.INSTANCE.getOldToYoungValue("male_young"), "young", "male", null, null, WatermarkHelper.INSTANCE.getOldToYoungValue("original_male_young"), 96, null));
         getItems().add(new TreeNode("4", ResourceUtils.getString(R.string.preview_select_men_to_old), WatermarkHelper.INSTANCE.getOldToYoungValue("male_old"), "old", "male", null, null, WatermarkHelper.INSTANCE.getOldToYoungValue("original_male_old"), 96, null));
         return getItems();
      }
   }

   @Override
   public Object findItem(Continuation<? super TreeNode> completion) {
      // key is "<gender>_<age>", matching the presets added in loadItems
      String key = getGender()+ '_'+ getAge();
      // Indices here must track the add order in loadItems; for example, gender "male" and age
      // "old" give key "male_old" and index 3. An unset gender and age give the key "_" and fall
      // through to the first item.
      switch(key) {
      case "male_young":
         return CollectionsKt.getOrNull(getItems(), 2);
      case "female_old":
         return CollectionsKt.getOrNull(getItems(), 1);
      case "male_old":
         return CollectionsKt.getOrNull(getItems(), 3);
      case "female_young":
         return CollectionsKt.getOrNull(getItems(), 0);
      default:
         break;
      }

      // getOrNull returns null instead of throwing when the list has not been filled yet.
      return CollectionsKt.getOrNull(getItems(), 0);
   }

   @Override
   public int getType() {
      return 2;
   }
}
