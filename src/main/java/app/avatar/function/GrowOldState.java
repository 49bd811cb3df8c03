/*
 * Offers an ageing preview: it builds a cached option list from the configured grow-old ages,
 * preselects the first age after "now", and sends the chosen age and a checksum to the face API.
 * provideFaceResult fills getOptionsList() once and must run before getTappedItem, which indexes
 * into that list. getDefaultCount then reports the same index. The other overrides return fixed
 * flags: a face is required, unlocking and saving are allowed, and events use the "old" prefix.
 */
package app.avatar.function;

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

public final class GrowOldState extends AbsGeneralImageProcess {
    public GrowOldState() {
        super("grow_old");
    }

    @Override
    public FilterParams provideFaceResult() {
        // Built once and cached in getOptionsList(); a later config change is not reflected.
        if (!getOptionsList().isEmpty()) {
            FilterParams result = new FilterParams();
            result.setItems(getOptionsList());
            return result;
        } else {
            // For config ages [a, b, c], the options are labelled twenty, thirty and forty years
            // later by position, whatever the values are; the insert below then gives now(0), a,
            // b, c.
            Iterable<Integer> ages = FunctionPlayConfig.getGrowOldAges();
            Intrinsics.checkNotNullExpressionValue(ages, "old");
            int i = 0;
            for (Integer value : ages) {
                int next = i + 1;
                // This is true only if the counter wrapped past Integer.MAX_VALUE, and it ends the
                // loop with an index-overflow error.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                AgeOption bean = new AgeOption();
                bean.setId(String.valueOf(value));
                // Only positions 0 to 2 get an icon and a label; a fourth or later age is added
                // with icon 0 and an empty label.
                switch (i) {
                    case 0:
                        bean.setIcon(DrawableResources.icon_grow_old_1);
                        String string = AppContextHolder.getContext().getString(R.string.twenty_years_later);
                        Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.twenty_years_later)");
                        bean.setLabel(string);
                        break;
                    case 1:
                        bean.setIcon(DrawableResources.icon_grow_old_2);
                        String string2 = AppContextHolder.getContext().getString(R.string.thirty_years_later);
                        Intrinsics.checkNotNullExpressionValue(string2, "getContext().getString(R.string.thirty_years_later)");
                        bean.setLabel(string2);
                        break;
                    case 2:
                        bean.setIcon(DrawableResources.icon_grow_old_3);
                        String string3 = AppContextHolder.getContext().getString(R.string.forty_years_later);
                        Intrinsics.checkNotNullExpressionValue(string3, "getContext().getString(R.string.forty_years_later)");
                        bean.setLabel(string3);
                        break;
                }
                getOptionsList().add(bean);
                i = next;
            }
            // The "now" option goes first
            {
                AgeOption bean = new AgeOption();
                bean.setId("0");
                bean.setIcon(DrawableResources.icon_grow_old_now);
                String string = AppContextHolder.getContext().getString(R.string.now);
                Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.now)");
                bean.setLabel(string);
                // Inserting at index 0 works even when the config is empty, which leaves only the
                // "now" option.
                getOptionsList().add(0, bean);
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
            // The "now" option's id "0" parses like any other, so it is sent as age 0; a
            // non-numeric id throws NumberFormatException, which the catch rethrows unchanged.
            int selectedItem = Integer.parseInt(previewState.getSelectedItem().getId());
            previewState.getSelectedItem().setId(String.valueOf(selectedItem));
            // Sends the first item's checksum and the FusionConfig server choice for the
            // "grow_old" key.
            return ChangeFaceApi.INSTANCE.requestAge(CollectionsKt.listOf(selectedItem),previewState.getItems().get(0).getChecksum(), null, FusionConfig.INSTANCE.getServeSelect("grow_old"), false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public int getDefaultCount() {
        return getFirstTapIndex();
    }

    @Override
    public int getMaxCount() {
        return faceCountResult();
    }

    @Override
    public AgeOption getTappedItem(List<FaceRecord> faces) {
        // The faces are ignored, and index 1, the first configured age, is always preselected;
        // this needs at least one age entry, or get throws IndexOutOfBoundsException.
        int i = 1;
        setFirstTapIndex(i);
        AgeOption bean = getOptionsList().get(getFirstTapIndex());
        Intrinsics.checkNotNullExpressionValue(bean, "tapPosition[firstTapIndex]");
        logEntry(bean, getPageSourceKey());
        return bean;
    }

    @Override
    public int getUnlockCount() {
        return FunctionPlayConfig.getGrowOldUnlockCount();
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
        return "old";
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
        // Generic T is inferred as RuntimeException at the call site, which lets checked
        // exceptions through undeclared.
        throw (T) thrown;
    }
}
