/*
 * Builds the loading view for a function type after rejecting null arguments; each call returns a
 * new RewardAdLoadingView whatever the type value.
 */
package app.age.picker.factory;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ResultViewFactoryKt {
    public static final BaseLoadingView create(Context context, String functionType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        return new RewardAdLoadingView(context, functionType);
    }
}
