/*
 * Picks the result view for a function type. Exactly "age_set" gets ResultView and any other type
 * gets PreviewResultView; both receive the context and the type.
 */
package app.age.picker.factory;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AgeDataFactory {
    public static final BaseResultView create(Context context, String functionType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        return Intrinsics.areEqual(functionType, "age_set")
                ? new ResultView(context, functionType)
                : new PreviewResultView(context, functionType);
    }
}
