/*
 * Keeps locally stored category and material rows in step with items fetched elsewhere, all
 * through the SolidMaterialRepository singleton. The three category methods share one pattern.
 * Each loads the cached child categories under a parent id. It updates a cached row whose child id
 * matches an incoming item and whose fields differ. It then inserts a new row for any incoming
 * item left unmatched, and updateClassify does this for a single name. The cache methods turn a
 * sticker or template into a SolidMaterial with the build methods and insert it, and the
 * WorkerThread methods call the repository directly.
 */
package app.face.extract;

import android.content.Context;

import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.Iterator;

import app.data.model.layout.database.page.SolidCategory;
import app.data.model.layout.database.page.SolidMaterial;
import app.data.model.layout.database.page.SolidMaterialRepository;
import app.model2.CategoryInfo;
import app.model2.TemplateInfo;
import material.model.MaterialKind;
import material.model.StickerClassify;
import material.model.StickerMaterial;

import app.core.util.Preconditions2;

public final class CacheTable {
  /**
   * Single shared instance; the class keeps no state besides this field, so callers all go through
   * it.
   */
  public static final CacheTable INSTANCE = new CacheTable();

  @WorkerThread
  public final void updateTopicList(Context context, int categoryId, ArrayList<StickerClassify> topicList) {
    Preconditions2.checkParameterNotNull(context, "context");
    Preconditions2.checkParameterNotNull(topicList, "topicList");
    // An empty list returns before any repository read, so nothing is loaded, updated or inserted.
    if (topicList.isEmpty()) {
      return;
    }
    // Working copy, so matched items can be removed while the caller's topicList is left alone;
    // whatever survives the loop below is what gets inserted.
    ArrayList tempList = new ArrayList();
    SolidMaterialRepository repository = SolidMaterialRepository.INSTANCE;
    long categoryId2 = (long) categoryId;
    // Loaded once before the loop; the rows updated below are objects taken from this collection.
    Iterable categories = repository.getCategories(context, categoryId2);
    tempList.addAll(topicList);
    Iterator topicIt = tempList.iterator();
    Preconditions2.checkExpressionNotNull(topicIt, "tempList.iterator()");
    while (topicIt.hasNext()) {
      Object next = topicIt.next();
      Preconditions2.checkExpressionNotNull(next, "topicIt.next()");
      StickerClassify topic = (StickerClassify) next;

      for (SolidCategory script : (Iterable<SolidCategory>) categories) {
        if (script.getChildId() == topic.getId()) {
          // A cached row is rewritten only when at least one of name, author, icon or banner
          // differs; a topic whose icon alone changed still gets all four fields copied, the
          // parent id reset and a fresh timestamp.
          if (!Preconditions2.areEqual(script.getChildName(), topic.getClassifyName())
                  || !Preconditions2.areEqual(script.getTopicAuthor(), topic.getAuthor())
                  || !Preconditions2.areEqual(script.getIcon(), topic.getIcon())
                  || !Preconditions2.areEqual(script.getBanner(), topic.getBanner())) {
            script.setChildName(topic.getClassifyName());
            script.setIcon(topic.getIcon());
            script.setTopicAuthor(topic.getAuthor());
            script.setBanner(topic.getBanner());
            script.setParentId(categoryId2);
            script.setTime(System.currentTimeMillis());
            // Existing rows are saved with true, while new rows below are saved with false.
            repository.saveCategory(context, script, true);
          }
          // already cached topics are dropped, only new ones get inserted below
          topicIt.remove();
        }
      }
    }

    // Each topic with no cached row of the same child id becomes a new category under categoryId2,
    // each stamped with its own current time.
    for (StickerClassify top : (ArrayList<StickerClassify>) tempList) {
      SolidCategory newCategory = new SolidCategory();
      newCategory.setChildId(top.getId());
      newCategory.setChildName(top.getClassifyName());
      newCategory.setIcon(top.getIcon());
      newCategory.setTopicAuthor(top.getAuthor());
      newCategory.setBanner(top.getBanner());
      newCategory.setParentId(categoryId2);
      newCategory.setTime(System.currentTimeMillis());
      repository.saveCategory(context, newCategory, false);
    }

  }

  @WorkerThread
  public final void updateCategoryList(Context context, Integer category, ArrayList<CategoryInfo> topicList) {
    Preconditions2.checkParameterNotNull(context, "context");
    // A null category, null list or empty list does nothing, whereas updateTopicList puts its list
    // through a precondition check instead.
    if (category != null && topicList != null && !topicList.isEmpty()) {
      int categoryId = category;
      Iterable categories = SolidMaterialRepository.INSTANCE.getCategories(context, categoryId);
      ArrayList tempList = new ArrayList();
      tempList.addAll(topicList);
      Iterator topicIt = tempList.iterator();
      Preconditions2.checkExpressionNotNull(topicIt, "tempList.iterator()");
      while (topicIt.hasNext()) {
        Object next = topicIt.next();
        Preconditions2.checkExpressionNotNull(next, "topicIt.next()");
        CategoryInfo top = (CategoryInfo) next;

        for (SolidCategory script : (Iterable<SolidCategory>) categories) {
          if (script.getChildId() == top.getId()) {
            // Only the name is compared and copied, so a cached row's author, icon and banner are
            // never touched by this method.
            if (!Preconditions2.areEqual(script.getChildName(), top.getClassifyName())) {
              script.setChildName(top.getClassifyName());
              script.setParentId(categoryId);
              script.setTime(System.currentTimeMillis());
              SolidMaterialRepository.INSTANCE.saveCategory(context, script, true);
            }
            topicIt.remove();
          }
        }
      }

      // New rows get just child id, name, parent and time, matching the fields this method
      // compares.
      for (CategoryInfo remaining : (ArrayList<CategoryInfo>) tempList) {
        SolidCategory newCategory = new SolidCategory();
        newCategory.setChildId(remaining.getId());
        newCategory.setChildName(remaining.getClassifyName());
        newCategory.setParentId(categoryId);
        newCategory.setTime(System.currentTimeMillis());
        SolidMaterialRepository.INSTANCE.saveCategory(context, newCategory, false);
      }
    }
  }

  @WorkerThread
  public final void cacheSticker(Context context, String filePath, StickerMaterial stickerInfo) {
    Preconditions2.checkParameterNotNull(context, "context");
    Preconditions2.checkParameterNotNull(filePath, "filePath");
    Preconditions2.checkParameterNotNull(stickerInfo, "stickerInfo");
    // Passes true as selected, so the stored row is marked downloaded with filePath as its local
    // path.
    SolidMaterialRepository.INSTANCE.insertMaterial(context, buildStickerMaterial(true, filePath, stickerInfo));
  }

  @WorkerThread
  public final void cacheTemplate(Context context, String filePath, TemplateInfo storeBean) {
    Preconditions2.checkParameterNotNull(context, "context");
    Preconditions2.checkParameterNotNull(filePath, "filePath");
    Preconditions2.checkParameterNotNull(storeBean, "storeBean");
    // Same as cacheSticker but built from template fields, again marked downloaded.
    SolidMaterialRepository.INSTANCE.insertMaterial(context, buildTemplateMaterial(true, filePath, storeBean));
  }

  @WorkerThread
  public final void updateClassify(Context context, int type, String classifyName, int categoryId) {
    Preconditions2.checkParameterNotNull(context, "context");
    Preconditions2.checkParameterNotNull(classifyName, "classifyName");
    boolean find = false;
    SolidMaterialRepository repository = SolidMaterialRepository.INSTANCE;
    long categoryId2 = (long) categoryId;
    Iterator<SolidCategory> categoryIt = repository.getCategories(context, categoryId2).iterator();

    while (categoryIt.hasNext()) {
      SolidCategory category = categoryIt.next();
      // type is matched against the child id, so it acts as the category key within this parent.
      if (category.getChildId() != type) {
        continue;
      }
      if (!Preconditions2.areEqual(category.getChildName(), classifyName)) {
        category.setChildName(classifyName);
        category.setParentId(categoryId2);
        category.setTime(System.currentTimeMillis());
        repository.saveCategory(context, category, true);
      }

      // Stops at the first row with that child id even when the name already matched and nothing
      // was saved; find then blocks the insert below.
      find = true;
      break;
    }

    // Reached only when no cached child has id type; for example, type 5 under a parent whose
    // children are 1 and 2 yields a new row with child id 5 and the given name.
    if (!find) {
      SolidCategory newCategory = new SolidCategory();
      newCategory.setChildId(type);
      newCategory.setChildName(classifyName);
      newCategory.setParentId(categoryId2);
      newCategory.setTime(System.currentTimeMillis());
      repository.saveCategory(context, newCategory, false);
    }
  }

  /**
   * Builds a material row without saving it, keyed by the sticker id; time is the moment the row is
   * built.
   */
  public final SolidMaterial buildStickerMaterial(boolean selected, String filePath, StickerMaterial stickerInfo) {
    SolidMaterial material = new SolidMaterial();
    material.setResId(stickerInfo.getId());
    material.setType(stickerInfo.getType());
    material.setDescription(stickerInfo.getDes());
    material.setOrigin(stickerInfo.getDownloadUrl());
    // The kinds map to 1, 2 and 3 in the order MUSCLE, STATUS, CUTOUT_FOREGROUND; any other kind,
    // a null sticker type included, is stored as 0.
    material.setStickerType(stickerInfo.getStickerType() == MaterialKind.MUSCLE ? 1
            : stickerInfo.getStickerType() == MaterialKind.STATUS ? 2
            : stickerInfo.getStickerType() == MaterialKind.CUTOUT_FOREGROUND ? 3 : 0);
    material.setLocal(filePath);
    material.setTopicId(stickerInfo.getTopicId());
    material.setTopicName(stickerInfo.getTopicName());
    material.setTime(System.currentTimeMillis());
    // The selected flag is what ends up as the row's downloaded state.
    material.setDownloaded(selected);
    return material;
  }

  /**
   * Builds a material row without saving it. The template id is the row's resource id.
   */
  public final SolidMaterial buildTemplateMaterial(boolean selected, String filePath, TemplateInfo storeBean) {
    SolidMaterial material = new SolidMaterial();
    material.setResId(storeBean.getId());
    material.setType(storeBean.getType());
    material.setDescription(storeBean.getDes());
    // Unlike the sticker row, a template row sets the banner and does not set a sticker type.
    material.setBanner(storeBean.getBanner());
    material.setOrigin(storeBean.getOrigin());
    material.setTopicId(storeBean.getTopicId());
    material.setTopicName(storeBean.getTopicName());
    material.setLocal(filePath);
    material.setTime(System.currentTimeMillis());
    material.setDownloaded(selected);
    return material;
  }
}
