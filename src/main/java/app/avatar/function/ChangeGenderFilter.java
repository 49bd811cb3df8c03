/*
 * Offers a gender swap: it turns the configured change-gender values into a cached option list,
 * preselects an option from the detected faces, and sends the chosen value and a checksum to the
 * face API. provideFaceResult fills getOptionsList() once. getTappedItem and getDefaultCount index
 * into that list, so provideFaceResult must run first. The other overrides return fixed flags: a
 * face is required, unlocking and saving are allowed, and events use the "gender" prefix.
 */
package app.avatar.function;

import java.util.ArrayList;
import java.util.List;

import app.context.core.AppContextHolder;

import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.DrawableResources;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.FunctionPlayConfig;
import app.ads.callbacks.FusionConfig;
import com.normetra.cameraorpcts.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeGenderFilter extends AbsGeneralImageProcess {
    public ChangeGenderFilter() {
        super("change_gender");
    }

    @Override
    public FilterParams provideFaceResult() {
        // The option list is built once and kept in getOptionsList(); later calls return the same
        // list, so config changes after the first call are not picked up.
        if (!getOptionsList().isEmpty()) {
            FilterParams result = new FilterParams();
            result.setItems(getOptionsList());
            return result;
        } else {
            // For config values [a, b] the loop yields man(a), woman(b), and the insert below
            // turns that into man(a), now(0), woman(b); any entry after the first also gets the
            // woman icon and label.
            Iterable<Integer> genders = FunctionPlayConfig.getChangeGenderAges();
            Intrinsics.checkNotNullExpressionValue(genders, "genders");
            int i = 0;
            for (Integer value : genders) {
                int next = i + 1;
                // This is true only if the counter wrapped past Integer.MAX_VALUE, and it ends the
                // loop with an index-overflow error.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                AgeOption bean = new AgeOption();
                bean.setId(String.valueOf(value));
                if (i == 0) {
                    bean.setIcon(DrawableResources.icon_change_gender_man);
                    String string = AppContextHolder.getContext().getString(R.string.sex_man);
                    Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.sex_man)");
                    bean.setLabel(string);
                } else {
                    bean.setIcon(DrawableResources.icon_change_gender_woman);
                    String string = AppContextHolder.getContext().getString(R.string.sex_woman);
                    Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.sex_woman)");
                    bean.setLabel(string);
                }
                getOptionsList().add(bean);
                i = next;
            }
            // The "now" option goes right after the first gender entry
            {
                AgeOption bean = new AgeOption();
                bean.setId("0");
                bean.setIcon(DrawableResources.icon_grow_old_now);
                String string = AppContextHolder.getContext().getString(R.string.now);
                Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.now)");
                bean.setLabel(string);
                // add(1, ...) needs at least one gender entry already in the list; with an empty
                // config it throws IndexOutOfBoundsException.
                getOptionsList().add(1, bean);
            }
            FilterParams result = new FilterParams();
            result.setItems(getOptionsList());
            return result;
        }

    }

    @Override
    public String processRequest(PreviewState previewState) {
        try {
            Intrinsics.checkNotNullParameter(previewState, "param");
            // Parsing the id and writing it back normalises it, so "07" becomes "7"; a non-numeric
            // id throws NumberFormatException, which the catch rethrows unchanged.
            int selectedItem = Integer.parseInt(previewState.getSelectedItem().getId());
            previewState.getSelectedItem().setId(String.valueOf(selectedItem));
            // The checksum sent is the one on the state's first item, and the server choice comes
            // from FusionConfig under the "change_gender" key.
            return ChangeFaceApi.INSTANCE.requestGender(CollectionsKt.listOf(selectedItem),previewState.getItems().get(0).getChecksum(), null, FusionConfig.INSTANCE.getServeSelect("change_gender"), false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public int getDefaultCount() {
        // Returns the index that getTappedItem last stored, not a count taken from the faces.
        return getFirstTapIndex();
    }

    @Override
    public int getMaxCount() {
        return faceCountResult();
    }

    @Override
    public AgeOption getTappedItem(List<FaceRecord> faces) {
        if (faces != null) {
            List<FaceRecord> arrayList = new ArrayList<>();
            for (FaceRecord e : faces) {
                if (e.isMale()) {
                    arrayList.add(e);
                }
            }
            // All faces selected, starting with the first: preselect index 2, else index 0
            setFirstTapIndex(faces.size() == arrayList.size() && faces.get(0).isMale() ? 2 : 0);
        } else {
            // With no face data, the option at index 2 is chosen.
            setFirstTapIndex(2);
        }
        AgeOption bean = getOptionsList().get(getFirstTapIndex());
        Intrinsics.checkNotNullExpressionValue(bean, "tapPosition[firstTapIndex]");
        logEntry(bean, getPageSourceKey());
        return bean;
    }

    @Override
    public int getUnlockCount() {
        return FunctionPlayConfig.getExchangeGenderUnlockCount();
    }

    @Override
    public boolean isFaceRequired() {
        return true;
    }

    @Override
    public int getProcessType() {
        return 1;
    }

    @Override
    public boolean isTwoStep() {
        return false;
    }

    @Override
    public String getEventPrefix() {
        return "gender";
    }

    @Override
    public boolean supportsUnlock() {
        return true;
    }

    @Override
    public boolean canSave() {
        return true;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass through
        // without a throws clause; the return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
