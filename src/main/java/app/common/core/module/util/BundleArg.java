package app.common.core.module.util;

/** The page the photo picker hands its pick on to ("toWhere" of the select_photo link). */
public final class BundleArg {
    public static final BundleArg INSTANCE = new BundleArg();

    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
