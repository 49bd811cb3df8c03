/*
 * Holds erase-tool settings: the inherited flag, its own secondFlag, and two FlagSet objects,
 * touchRect and showRect, each holding four switches. The FlagSets are exposed only through
 * getters, so callers change them in place rather than replacing them.
 */
package app.photo.edit.adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EraseOptions extends FlagBase {
    public boolean secondFlag;
    public FlagSet touchRect;
    public FlagSet showRect;

    /**
     * The parameters touchRectUpdateLabel and showRectUpdateLabel become the fields touchRect and
     * showRect. The null checks throw before any field is set.
     */
    public EraseOptions(boolean flag, boolean secondFlag, FlagSet touchRectUpdateLabel, FlagSet showRectUpdateLabel) {
        super(flag);
        Intrinsics.checkNotNullParameter(touchRectUpdateLabel, "touchRectUpdateLabel");
        Intrinsics.checkNotNullParameter(showRectUpdateLabel, "showRectUpdateLabel");
        this.secondFlag = secondFlag;
        this.touchRect = touchRectUpdateLabel;
        this.showRect = showRectUpdateLabel;
    }

    /**
     * Bits 4 and 8 of i swap the FlagSet arguments for fresh all-false sets before the null checks
     * run. This is why ImageEditState can pass null for both sets together with mask 15.
     */
    public /* synthetic */ EraseOptions(boolean z, boolean z2, FlagSet flagSet, FlagSet flagSet2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? false : z2, (i & 4) != 0 ? new FlagSet(false, false, false, false, 15, null) : flagSet, (i & 8) != 0 ? new FlagSet(false, false, false, false, 15, null) : flagSet2);
    }

    public final void setSecondFlag(boolean z) {
        this.secondFlag = z;
    }

    public final boolean isSecondFlag() {
        return this.secondFlag;
    }

    public final FlagSet getShowRect() {
        return this.showRect;
    }

    public final FlagSet getTouchRect() {
        return this.touchRect;
    }
}
