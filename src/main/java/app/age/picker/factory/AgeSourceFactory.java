/*
 * Picks the option picker for a function type. Exactly "age_set" gets AgeOptionTabView and every
 * other type gets TapPositionPickerView, each built with the same context and type.
 */
package app.age.picker.factory;

import android.content.Context;

import app.age.picker.editor.material.factory.AgeOptionTabView;

import kotlin.jvm.internal.Intrinsics;

public final class AgeSourceFactory {
    public static final BaseTapView create(Context context, String functionType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        return Intrinsics.areEqual(functionType, "age_set")
                ? new AgeOptionTabView(context, functionType)
                : new TapPositionPickerView(context, functionType);
    }
}
