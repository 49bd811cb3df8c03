package app.event;

/**
 * The state of one download as the download manager reports it.
 */
public class NetworkEvent {
    public long downloadId;
    public int status;
    public long bytesDownloaded;
    public long totalBytes;
    public String filePath;
    public String errorMessage;

    public NetworkEvent(long downloadId, int status) {
        this.downloadId = downloadId;
        this.status = status;
    }
}
