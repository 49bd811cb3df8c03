/*
 * Two int constants, inlined at compile time wherever they are referenced.
 */
package app.ads.callbacks;

/**
 * 包含引用的资源ID
 */
public final class ResIds {
    public static final int face_recognition = 2131755013;

    public static final int keep = 2131755017;

}
