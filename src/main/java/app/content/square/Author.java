/*
 * Holds an author's id, name, head portrait and follow status, built empty, from a JSON object or
 * from a parcel, and written to a parcel in the same four-field order the parcel constructor
 * reads.
 */
package app.content.square;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class Author implements Parcelable {
    public String id;
    public String name;
    public String headPortrait;
    /**
     * Stays 2 for the no-arg constructor and when the JSON lacks "followStatus"; the parcel
     * constructor always overwrites it.
     */
    public int followStatus = 2;

    public Author() {

    }

    @Override
    public String toString() {
        // Gives Object's class-and-hash text, which is what MaterialBean's toString shows for its
        // author.
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(headPortrait);
        dest.writeInt(followStatus);
    }


    public static final Parcelable.Creator<Author> CREATOR = new Parcelable.Creator<Author>() {
        @Override
        public Author createFromParcel(Parcel source) {
            return new Author(source);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

    /**
     * False for a null or empty id and for "0".
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(id) && !TextUtils.equals("0", id);
    }

    public Author(JSONObject dataJson) {
        id = dataJson.optString("id");
        name = dataJson.optString("nm");
        headPortrait = dataJson.optString("hp");
        followStatus = dataJson.optInt("followStatus", 2);
    }

    public Author(Parcel source) {
        id = source.readString();
        name = source.readString();
        headPortrait = source.readString();
        //noinspection WrongConstant
        followStatus = source.readInt();
    }
}
