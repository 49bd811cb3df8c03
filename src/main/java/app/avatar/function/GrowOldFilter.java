/*
 * Supplies the options and the server request for the "grow_old" effect. The first call to
 * provideFaceResult fills the shared options list from the configured ages and puts a "now" option
 * in front. Later calls reuse that list, so the first call fixes its contents. getTappedItem and
 * getDefaultCount both index that list by the first tap index. processRequest sends the selected
 * option's id as a single integer age.
 */
package app.avatar.function;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

import app.context.core.AppContextHolder;

import app.ads.callbacks.ChangeFaceApi;
import app.ads.callbacks.FunctionPlayConfig;
import app.ads.callbacks.FaceRecord;
import app.ads.callbacks.DrawableResources;
import app.ads.callbacks.FusionConfig;
import com.normetra.cameraorpcts.R;
import app.net3.ApiException;

import kotlin.Unit;
import app.core.util.Preconditions2;

public final class GrowOldFilter extends AbsGeneralImageProcess {
    public GrowOldFilter() {
        super("grow_old");
    }

    @Override
    public FilterParams provideFaceResult() {
        // The non-empty check keeps repeated calls from appending the options again. Each call
        // still wraps the same shared list in a new FilterParams.
        if (!getOptionsList().isEmpty()) {
            FilterParams filterParams = new FilterParams();
            filterParams.setItems(getOptionsList());
            return filterParams;
        }
        Iterable old = FunctionPlayConfig.getGrowOldAges();
        Preconditions2.checkNotNullExpressionValue(old, "old");
        int i = 0;
        // Each configured age becomes an option whose id is its decimal value. Only the first
        // three get an icon and a name; later ones carry just the id.
        for (Object next : old) {
            int i2 = i + 1;
            // Index overflowed past Integer.MAX_VALUE
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Integer integer = (Integer) next;
            ArrayList<AgeOption> faceBoxes = getOptionsList();
            AgeOption abstractFunction = new AgeOption();
            abstractFunction.setId(String.valueOf(integer));
            if (i == 0) {
                abstractFunction.setIcon(DrawableResources.icon_young_1);
                String string = AppContextHolder.getContext().getString(R.string.ten_years_ago);
                Preconditions2.checkNotNullExpressionValue(string, "getContext().getString(R.string.ten_years_ago)");
                abstractFunction.setName(string);
            } else if (i == 1) {
                abstractFunction.setIcon(DrawableResources.icon_young_2);
                String string2 = AppContextHolder.getContext().getString(R.string.twenty_years_ago);
                Preconditions2.checkNotNullExpressionValue(string2, "getContext().getString(R.string.twenty_years_ago)");
                abstractFunction.setName(string2);
            } else if (i == 2) {
                abstractFunction.setIcon(DrawableResources.icon_young_3);
                String string3 = AppContextHolder.getContext().getString(R.string.tongyan);
                Preconditions2.checkNotNullExpressionValue(string3, "getContext().getString(R.string.tongyan)");
                abstractFunction.setName(string3);
            }
            Unit unit = Unit.INSTANCE;
            faceBoxes.add(abstractFunction);
            i = i2;
        }
        ArrayList<AgeOption> faceBoxes2 = getOptionsList();
        AgeOption abstractFunction2 = new AgeOption();
        abstractFunction2.setId("0");
        abstractFunction2.setIcon(DrawableResources.icon_young_now);
        String string4 = AppContextHolder.getContext().getString(R.string.now);
        Preconditions2.checkNotNullExpressionValue(string4, "getContext().getString(R.string.now)");
        abstractFunction2.setName(string4);
        Unit unit2 = Unit.INSTANCE;
        // The "now" option, with id "0", is inserted at index 0 after the loop, so three
        // configured ages yield four options and each age shifts up one place.
        faceBoxes2.add(0, abstractFunction2);
        FilterParams filterParams2 = new FilterParams();
        filterParams2.setItems(getOptionsList());
        return filterParams2;
    }

    @Override
    public String getEventPrefix() {
        return "young";
    }

    @Override
    public int getUnlockCount() {
        return FunctionPlayConfig.getPlayCount();
    }

    @Override
    public boolean isFaceRequired() {
        return true;
    }

    @Override
    public String processRequest(PreviewState param) throws ApiException {
        Preconditions2.checkNotNullParameter(param, "param");
        // A non-numeric id throws NumberFormatException. Writing the parsed value back normalises
        // the id, so "07" becomes "7".
        int parseInt = Integer.parseInt(param.getSelectedItem().getId());
        param.getSelectedItem().setId(String.valueOf(parseInt));
        return ChangeFaceApi.INSTANCE.requestAge(CollectionsKt.listOf(parseInt),
                param.getItems().get(0).getChecksum(), null,
                FusionConfig.INSTANCE.getServeSelect("grow_old"), false);
    }

    @Override
    public int getMaxCount() {
        return faceCountResult();
    }

    @Override
    public AgeOption getTappedItem(List<FaceRecord> list) {
        // The page count is reset to 1 before the lookup. get throws if the first tap index is
        // beyond the options list, for example before provideFaceResult has filled it.
        setPageCount(1);
        AgeOption abstractFunction = getOptionsList().get(getFirstTapIndex());
        Preconditions2.checkNotNullExpressionValue(abstractFunction, "tapPosition[firstTapIndex]");
        AgeOption abstractFunction2 = abstractFunction;
        logEntry(abstractFunction2, getPageSourceKey());
        return abstractFunction2;
    }

    @Override
    public int getDefaultCount() {
        // Returning the first tap index keeps the default selection on the same option that
        // getTappedItem returns.
        return getFirstTapIndex();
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
    public boolean canSave() {
        return true;
    }

    @Override
    public boolean supportsUnlock() {
        return true;
    }
}
