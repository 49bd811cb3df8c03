/*
 * A QuadPass subclass whose constructors insist on a non-null layerName but keep neither layerName
 * nor layerId in any field.
 */
package app.photo.edit.adjust;

import app.editor.filter.adjust.QuadPass;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidIdReader extends QuadPass {

    public AndroidIdReader(String layerName, int layerId) {
        super();
        Intrinsics.checkNotNullParameter(layerName, "layerName");
    }

    public AndroidIdReader() {
        // Mask 3 sets both default bits, so this resolves to this("name0", -1).
        this(null, 0, 3, null);
    }

    public /* synthetic */ AndroidIdReader(String str, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this((i3 & 1) != 0 ? "name0" : str, (i3 & 2) != 0 ? -1 : i2);
    }
}
