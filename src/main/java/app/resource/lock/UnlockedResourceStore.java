package app.resource.lock;

import android.content.Context;
import android.text.TextUtils;

import bolts.Task;

import com.bramerel.edit.free.resource.database.ResourceDataBase;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import app.common.util.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.ui.notch.AppContext;

public final class UnlockedResourceStore {
    public static final Unit insertResource(String resourceName) {
        Intrinsics.checkNotNullParameter(resourceName, StringDecoder.decode(""));

        try {
            ResourceDataBase.Companion companion = ResourceDataBase.Companion;
            Context context = AppContext.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            companion.getInstance(context).getDao().insert(new ResourceEntity(resourceName));
        } catch (Exception e) {
            ;
        }

        return Unit.INSTANCE;
    }

    public static final Unit insertResources(List list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));

        try {
            ResourceDataBase.Companion companion = ResourceDataBase.Companion;
            Context context = AppContext.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            ResourceDao dao = companion.getInstance(context).getDao();
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                String resourceName = (String) iterator.next();

                ResourceEntity resourceEntity = new ResourceEntity(resourceName);
                dao.insert(resourceEntity);
            }
        } catch (Exception e) {
            ;
        }

        return Unit.INSTANCE;
    }

    public static final void insertResourcesInBackground(List<String> resourceName) {
        Intrinsics.checkNotNullParameter(resourceName, StringDecoder.decode(""));
        Task.callInBackground((Callable) (new Callable() {
            public Object call() {
                doInsert();
                return Unit.INSTANCE;
            }

            public final void doInsert() {
                UnlockedResourceStore.insertResources((List) resourceName);
            }
        }));
    }

    public static final boolean exists(String resourceName) {
        Intrinsics.checkNotNullParameter(resourceName, StringDecoder.decode(""));
        if (!TextUtils.isEmpty((CharSequence) resourceName)) {
            try {
                ResourceDataBase.Companion companion = ResourceDataBase.Companion;
                Context context = AppContext.getAppContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));

                ResourceEntity entity = companion.getInstance(context).getDao().findByResourceId(resourceName);
                return entity != null;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static final void insertResourceInBackground(String resourceId) {
        Intrinsics.checkNotNullParameter(resourceId, StringDecoder.decode(""));
        Task.callInBackground((Callable) (new Callable() {
            public Object call() {
                doInsert();
                return Unit.INSTANCE;
            }

            public final void doInsert() {
                UnlockedResourceStore.insertResource(resourceId);
            }
        }));
    }
}
