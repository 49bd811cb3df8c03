package app.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state of one download as the download manager reports it. It is parcelable because the
 * download broadcasts carry it as an extra (see {@code NetworkChangeReceiver}).
 */
public class NetworkEvent implements Parcelable {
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

    protected NetworkEvent(Parcel in) {
        downloadId = in.readLong();
        status = in.readInt();
        bytesDownloaded = in.readLong();
        totalBytes = in.readLong();
        filePath = in.readString();
        errorMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(downloadId);
        dest.writeInt(status);
        dest.writeLong(bytesDownloaded);
        dest.writeLong(totalBytes);
        dest.writeString(filePath);
        dest.writeString(errorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NetworkEvent> CREATOR = new Creator<NetworkEvent>() {
        @Override
        public NetworkEvent createFromParcel(Parcel in) {
            return new NetworkEvent(in);
        }

        @Override
        public NetworkEvent[] newArray(int size) {
            return new NetworkEvent[size];
        }
    };
}
