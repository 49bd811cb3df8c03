// Stand-in for the closed cloud-file SDK (lib.asset.sync): where a cloud file is kept and fetched from.
package lib.asset.sync;

import java.util.List;

public interface CloudFileCallback {
    String getFolder();

    String getFileName();

    String getCacheDir();

    String getFileSuffix();

    List<String> getExtraPaths();

    String getDownloadUrl();

    String getChecksum();
}
