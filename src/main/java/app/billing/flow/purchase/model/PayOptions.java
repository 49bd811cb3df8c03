/*
 * Holds ten public option fields with defaults and lets them travel in an Android Parcel, for
 * example inside an Intent or Bundle. writeToParcel writes the fields in one fixed order and
 * CREATOR reads them back in that same order, so adding, removing or reordering a field must
 * change both places in step.
 */
package app.billing.flow.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayOptions implements Parcelable {
    public String title;
    public String message;
    public boolean cancelable;
    
    public String buttonText;
    public boolean autoDismiss = true;
    public boolean showLoading;
    public long durationMillis = 800;
    public float scale = 2.5f;
    public  boolean fullScreen = false;
    public  float  ratio = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.message);
        // Each flag is written as the int 1 or 0 and is read back as true only when the int is 1.
        dest.writeInt(this.cancelable ? 1 : 0);
        dest.writeString(this.buttonText);
        dest.writeInt(this.autoDismiss ? 1 : 0);
        dest.writeInt(this.showLoading ? 1 : 0);
        dest.writeLong(this.durationMillis);
        dest.writeFloat(this.scale);
        dest.writeInt(this.fullScreen ? 1 : 0);
        dest.writeFloat(this.ratio);
    }

    public static final Creator<PayOptions> CREATOR = new Creator<PayOptions>() {
        @Override
        public PayOptions createFromParcel(Parcel parcel) {
            // The new object starts with the field defaults, but every field is then overwritten
            // from the parcel, so the defaults apply only to objects built directly.
            PayOptions options = new PayOptions();
            options.title = parcel.readString();
            options.message = parcel.readString();
            options.cancelable = parcel.readInt() == 1;
            options.buttonText = parcel.readString();
            options.autoDismiss = parcel.readInt() == 1;
            options.showLoading = parcel.readInt() == 1;
            options.durationMillis = parcel.readLong();
            options.scale = parcel.readFloat();
            options.fullScreen = parcel.readInt() == 1;
            options.ratio = parcel.readFloat();
            return options;
        }

        @Override
        public PayOptions[] newArray(int size) {
            return new PayOptions[size];
        }
    };
}
