package app.patch.report;

/**
 * What the config server says of the patch on offer, as PatchUtils.verifyPatchFile checks a
 * downloaded file against it: whether patching is on and the file's expected MD5.
 */
public final class PatchMeta {

    private PatchMeta() {
    }

    public static final class Info {
        public final boolean enabled;
        public final String md5;

        public Info(boolean enabled, String md5) {
            this.enabled = enabled;
            this.md5 = md5;
        }
    }
}
