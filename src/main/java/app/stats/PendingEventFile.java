package app.stats;

import java.io.File;
import java.util.Properties;

public final class PendingEventFile {
  public final DownloadInfo info;
  public final File file;
  /** The values CacheSaver writes into the file, when the file is made here rather than downloaded. */
  public Properties properties;

  /**
   * The temp file sits next to the target, named after it with the current time in milliseconds as
   * suffix, for example "x.1700000000000".
   */
  public PendingEventFile(DownloadInfo info) {
    this.info = info;
    file = new File(this.info.getFile().getParentFile(),
      this.info.fileName + "." + System.currentTimeMillis());
  }
}
