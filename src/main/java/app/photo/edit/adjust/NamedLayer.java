/*
 * An EditLayerNode that carries a name and a numeric id, both defaultable through the mask
 * constructor. printLayer joins them with the text from the inherited getFlags().describe into a
 * multi-line report.
 */
package app.photo.edit.adjust;

import app.photo.edit.edit.EditLayerNode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NamedLayer extends EditLayerNode {
    public String layerName;
    public int layerId;

    public NamedLayer(String layerName, int layerId) {
        super();
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        this.layerName = layerName;
        this.layerId = layerId;
    }

    public NamedLayer() {
        this(null, 0, 3, null);
    }

    /**
     * Bit 1 of mask defaults layerName to "name0", and bit 2 defaults layerId to -1; the
     * no-argument constructor passes 3 to take both.
     */
    public /* synthetic */ NamedLayer(String layerName, int layerId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "name0" : layerName, (mask & 2) != 0 ? -1 : layerId);
    }

    public final int getLayerId() {
        return this.layerId;
    }

    public final String getLayerName() {
        return this.layerName;
    }

    /**
     * z and z2 are passed unchanged to describe, and this method does not read them itself.
     */
    public final String printLayer(boolean z, boolean z2) {
        String string = "";
        string = Intrinsics.stringPlus(string, "layer print start:\n");
        StringBuilder sb = new StringBuilder();
        sb.append(string);
        sb.append("layerName=");
        sb.append(this.layerName);
        sb.append("\n");
        // The comma is appended after the newline, so each following line starts with a comma.
        sb.append(",");
        sb.append("layerID=");
        sb.append(this.layerId);
        sb.append("\n");
        sb.append(",");
        // For a default layer the text before describe's output is "layer print
        // start:\nlayerName=name0\n,layerID=-1\n,". The report ends with "layer print end.\n".
        string = Intrinsics.stringPlus(sb.toString(), getFlags().describe(z, z2));
        return Intrinsics.stringPlus(string, "layer print end.\n");
    }
}
