package app.ad.mediation.nativeloader.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class AdSize {
    public final int count;
    public final int height;
    public final int type;
    public final int width;

    public AdSize(int i, int i2, int i3, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, i2, i3, i4);
    }

    public final int getType() {
        return this.type;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public AdSize(int i, int i2, int i3, int i4) {
        this.type = i;
        this.count = i2;
        this.width = i3;
        this.height = i4;
    }
}
