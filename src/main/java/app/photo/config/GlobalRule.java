/*
 * Holds, in final fields, the global notification settings parsed from the rule JSON: a list of
 * day values, three int settings and a list of Notify messages. Because it is Parcelable,
 * writeToParcel and the nested Creator must write and read the fields in exactly the same order.
 * Each list is preceded by a 0/1 presence flag and, when present, by its size. Equality and
 * hashing cover all five fields, and a null list equals only another null list.
 */
package app.photo.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GlobalRule implements Parcelable {
    public final List<Integer> active;
    public final int continued;
    public final int topLimit;
    public final int interval;
    public final List<Notify> notifies;
    /**
     * Android uses this to rebuild instances from a Parcel; the read order it follows is set in
     * Creator.createFromParcel.
     */
    public static final Parcelable.Creator<GlobalRule> CREATOR = new Creator();

    public final List<Integer> getActive() {
        return this.active;
    }

    public final int getContinued() {
        return this.continued;
    }

    public final int getTopLimit() {
        return this.topLimit;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final List<Notify> getNotifies() {
        return this.notifies;
    }

    /**
     * Both lists are stored by reference as given, so later changes to the caller's lists show
     * through the getters.
     */
    public GlobalRule(List<Integer> active, int continued, int topLimit, int interval, List<Notify> notifies) {
        super();
        this.active = active;
        this.continued = continued;
        this.topLimit = topLimit;
        this.interval = interval;
        this.notifies = notifies;
    }

    @Override
    public String toString() {
        return "GlobalRule(active=" + this.active + ", continued=" + this.continued + ", topLimit=" + this.topLimit + ", interval=" + this.interval + ", notifies=" + this.notifies + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with the usual multiply-by-31 scheme; a null
        // list contributes 0, which keeps hashing consistent with equals treating two null lists
        // as equal.
        return ((((this.active == null ? 0 : this.active.hashCode()) * 31 + this.continued) * 31 + this.topLimit) * 31 + this.interval) * 31 + (this.notifies == null ? 0 : this.notifies.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GlobalRule)) {
            return false;
        } else {
            GlobalRule rule = (GlobalRule) other;
            // Objects.equals lets two null lists compare equal without throwing.
            if (!Objects.equals(this.active, rule.active)) {
                return false;
            } else if (this.continued != rule.continued) {
                return false;
            } else if (this.topLimit != rule.topLimit) {
                return false;
            } else if (this.interval != rule.interval) {
                return false;
            } else {
                return Objects.equals(this.notifies, rule.notifies);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes 0 for a null list, otherwise 1, then the size, then each element; for example [1,
        // 3] becomes 1, 2, 1, 3. A null element would throw here because of the intValue()
        // unboxing.
        List<Integer> active = this.active;
        if (active == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(active.size());
            for (Integer day : active) {
                out.writeInt(day.intValue());
            }
        }

        out.writeInt(this.continued);
        out.writeInt(this.topLimit);
        out.writeInt(this.interval);
        List<Notify> notifies = this.notifies;
        if (notifies == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(notifies.size());
            // Each Notify appends its own fields inline, and Creator reads them back with
            // Notify.CREATOR at the same position, so both formats must stay in step.
            for (Notify notify : notifies) {
                notify.writeToParcel(out, flags);
            }
        }
    }

    private static final class Creator implements Parcelable.Creator<GlobalRule> {
        @Override
        public GlobalRule createFromParcel(Parcel parcel) {
            ArrayList<Integer> active;
            // Mirrors writeToParcel: flag 0 restores null rather than an empty list, so the
            // difference between null and empty survives the round trip.
            if (parcel.readInt() == 0) {
                active = null;
            } else {
                int size = parcel.readInt();
                active = new ArrayList<>(size);
                // A size of 0 yields an empty list, because the loop stops as soon as i reaches
                // size.
                for (int i = 0; i != size; i++) {
                    active.add(parcel.readInt());
                }
            }

            // These three reads must sit between the two lists to match the write order; reading
            // them anywhere else would shift every later value.
            int continued = parcel.readInt();
            int topLimit = parcel.readInt();
            int interval = parcel.readInt();
            ArrayList<Notify> notifies = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                notifies = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    notifies.add(Notify.CREATOR.createFromParcel(parcel));
                }
            }

            return new GlobalRule(active, continued, topLimit, interval, notifies);
        }

        @Override
        public GlobalRule[] newArray(int size) {
            return new GlobalRule[size];
        }
    }
}
