/*
 * Serves as the fallback processor for function types that have no class of their own: it returns
 * empty parameters, a blank option and an empty request result without calling any server, needs
 * no face, and turns off unlocking and saving.
 */
package app.avatar.function;

import java.util.List;

import app.ads.callbacks.FaceRecord;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultImageProcess extends AbsGeneralImageProcess {
    public DefaultImageProcess(String functionType) {
        super(functionType);
        // The null check runs only after super(functionType) has already received the argument.
        Intrinsics.checkNotNullParameter(functionType, "functionType");
    }

    @Override
    public FilterParams provideFaceResult() {
        return new FilterParams();
    }

    @Override
    public AgeOption getTappedItem(List<FaceRecord> faces) {
        return new AgeOption();
    }

    @Override
    public boolean isFaceRequired() {
        return false;
    }

    @Override
    public int getProcessType() {
        return 1;
    }

    @Override
    public String processRequest(PreviewState previewState) {
        Intrinsics.checkNotNullParameter(previewState, "param");
        // Returns "" instead of a server result; the state is only checked for null.
        return "";
    }

    @Override
    public boolean isTwoStep() {
        return false;
    }

    @Override
    public String getEventPrefix() {
        return "default";
    }

    @Override
    public boolean supportsUnlock() {
        return false;
    }

    @Override
    public boolean canSave() {
        return false;
    }

    @Override
    public int getDefaultCount() {
        return 0;
    }

    @Override
    public int getMaxCount() {
        return 1;
    }

    @Override
    public int getUnlockCount() {
        return 5;
    }
}
