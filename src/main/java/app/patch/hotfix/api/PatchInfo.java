package app.patch.hotfix.api;

/** A patch on offer: the MD5 its file must have and where to download it. */
public interface PatchInfo {
    String getMd5();

    String getUrl();
}
