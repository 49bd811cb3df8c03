/*
 * Supplies the fusion preview option, whose items come from a loaded category passed through an
 * optional filter from the service locator rather than from fixed presets. loadItems caches the
 * filtered nodes in the inherited list. findItem then picks the node whose label equals the
 * keyword, defaulting to the first node.
 */
package app.preview.function;

import java.util.ArrayList;
import java.util.List;

import app.ads.callbacks.ItemFilter;
import app.ads.callbacks.ResultEffectProvider;
import app.ads.callbacks.ServiceLocator;
import com.normetra.cameraorpcts.R;
import app.torbezo.model.TorbeZoCategory;
import app.torbezo.model.TorbeZoLoader;
import app.model.tree.TreeNode;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class FusionFunction extends PreviewFunction {
   @Override
   public String getTitle() {
      String title = ResourceUtils.getString(R.string.preview_select_fusion_title);
      if (title == null) {
         title = "";
      }
      return title;
   }

   @Override
   public String getTips() {
      String tips = ResourceUtils.getString(R.string.preview_select_fusion_tips);
      if (tips == null) {
         tips = "";
      }
      return tips;
   }

   @Override
   public Object loadItems(Continuation<? super List<TreeNode>> completion) {
      // A non-empty list means a prior load added items, so the loader is not run again.
      if (!getItems().isEmpty()) {
         return getItems();
      } else {
         try {
            TorbeZoLoader loader = new TorbeZoLoader();
            loader.load();
            TorbeZoCategory category = loader.getCategory();
            // With no category an empty list is returned and the cache stays empty, so the next
            // call tries loading again.
            if (category == null) {
               return CollectionsKt.emptyList();
            } else {
               ArrayList<TreeNode> items = getItems();
               ResultEffectProvider provider = ServiceLocator.INSTANCE.getEffectProvider();
               List<TreeNode> filtered = null;
               // A missing provider or a null filter leaves filtered null, which adds nothing. The
               // function type set on this object selects which filter the provider creates.
               if (provider != null) {
                  ItemFilter filter = provider.createProcessor(getFunctionType());
                  if (filter != null) {
                     filtered = filter.filter(getFunctionType(), category.getId(), category.getData());
                  }
               }
               items.addAll(filtered == null ? CollectionsKt.<TreeNode>emptyList() : filtered);
               return getItems();
            }
         } catch (Exception e) {
            return CollectionsKt.emptyList();
         }
      }
   }

   @Override
   public Object findItem(Continuation<? super TreeNode> completion) {
      if (getKeyword().length() == 0) {
         return CollectionsKt.getOrNull(getItems(), 0);
      } else {
         // first item whose label matches the keyword, else the first item
         for (TreeNode item : getItems()) {
            // areEqual tolerates nulls, so a node with a null label never matches a non-empty
            // keyword; the match is exact and case-sensitive.
            if (Intrinsics.areEqual(item.getLabel(), getKeyword())) {
               return item;
            }
         }

         return CollectionsKt.getOrNull(getItems(), 0);
      }
   }

   @Override
   public int getType() {
      return 2;
   }
}
