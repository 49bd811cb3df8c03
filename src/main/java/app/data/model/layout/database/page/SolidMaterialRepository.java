package app.data.model.layout.database.page;

import android.content.Context;

import com.bramerel.edit.free.store.database.SolidStoreDatabase;

import java.util.List;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class SolidMaterialRepository {

    public static final SolidMaterialRepository INSTANCE = new SolidMaterialRepository();

    public final void insertMaterial(Context context, SolidMaterial entity) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(entity, StringDecoder.decode(""));
        getMaterialDao(context).insert(entity);
    }

    public final SolidMaterialDao getMaterialDao(Context context) {
        return SolidStoreDatabase.Companion.getDatabase(context).getPrimaryDao();
    }

    public final void saveCategory(Context context, SolidCategory entity, boolean isUpdate) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(entity, StringDecoder.decode(""));
        if (isUpdate) {
            getCategoryDao(context).update(entity);
        } else {
            getCategoryDao(context).insert(entity);
        }
    }

    public final SolidCategoryDao getCategoryDao(Context context) {
        return SolidStoreDatabase.Companion.getDatabase(context).getSecondaryDao();
    }

    public final List<SolidCategory> getCategories(Context context, long id) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return getCategoryDao(context).findByParentId(id);
    }

    public final SolidMaterial getMaterialByResId(Context context, String resId) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(resId, StringDecoder.decode(""));
        return getMaterialDao(context).getByResId(resId);
    }
}
