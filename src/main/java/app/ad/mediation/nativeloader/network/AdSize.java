package app.ad.mediation.nativeloader.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class AdSize {
    public final int count;
    public final int height;
    public final int type;
    public final int width;

    public AdSize(int type, int count, int width, int height, DefaultConstructorMarker defaultConstructorMarker) {
        this(type, count, width, height);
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

    public AdSize(int type, int count, int width, int height) {
        this.type = type;
        this.count = count;
        this.width = width;
        this.height = height;
    }
}
