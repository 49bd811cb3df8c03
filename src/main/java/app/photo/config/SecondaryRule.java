/*
 * Holds one notification rule as a Parcelable value: a type code, days, periods, times, network
 * and trigger codes, a link, a picture and a list of Notify entries. writeToParcel and CREATOR use
 * the same field order: type, days, period, time, network, trigger, link, pic, notifies. Each
 * nullable list except time is written as a presence flag (0 absent, 1 present), then its size and
 * items, so null and empty lists stay distinct after a round trip. equals and hashCode cover all
 * nine fields and allow nulls.
 */
package app.photo.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryRule implements Parcelable {
  public final int type;
  public final List<Integer> days;
  public final List<List<String>> period;
  /**
   * time is the only non-final field, so reassigning it after construction changes the results of
   * equals and hashCode.
   */
  public List<String> time;
  public final List<Integer> network;
  public final List<Integer> trigger;
  public final String link;
  public final String pic;
  public final List<Notify> notifies;

  public static final Creator<SecondaryRule> CREATOR =
          new Creator<SecondaryRule>() {
            @Override
            public SecondaryRule createFromParcel(Parcel parcel) {
              int type = parcel.readInt();
              ArrayList days;
              // A 0 flag means writeToParcel saw a null list; otherwise the next int is the
              // element count.
              if (parcel.readInt() == 0) {
                days = null;
              } else {
                int size = parcel.readInt();
                ArrayList dest = new ArrayList(size);

                // The loop runs size times; a size of 0 yields an empty list, not null.
                for (int i = 0; size != i; ++i) {
                  dest.add(parcel.readInt());
                }

                days = dest;
              }

              ArrayList period;
              if (parcel.readInt() == 0) {
                period = null;
              } else {
                int size = parcel.readInt();
                ArrayList dest = new ArrayList(size);

                for (int i = 0; size != i; ++i) {
                  // Each period entry is read with createStringArrayList to match the
                  // writeStringList call per element, so a null inner list comes back as null.
                  dest.add(parcel.createStringArrayList());
                }

                period = dest;
              }

              // time has no presence flag: writeStringList encodes null as a negative length, and
              // createStringArrayList turns that back into null.
              List time = parcel.createStringArrayList();
              ArrayList network;
              if (parcel.readInt() == 0) {
                network = null;
              } else {
                int size = parcel.readInt();
                ArrayList dest = new ArrayList(size);

                for (int i = 0; size != i; ++i) {
                  dest.add(parcel.readInt());
                }

                network = dest;
              }

              ArrayList trigger;
              if (parcel.readInt() == 0) {
                trigger = null;
              } else {
                int size = parcel.readInt();
                ArrayList dest = new ArrayList(size);

                for (int i = 0; size != i; ++i) {
                  dest.add(parcel.readInt());
                }

                trigger = dest;
              }

              // link and pic sit between trigger and notifies because writeToParcel writes them
              // there; any reordering on one side must be mirrored on the other.
              String link = parcel.readString();
              String pic = parcel.readString();
              ArrayList notifies;
              if (parcel.readInt() == 0) {
                notifies = null;
              } else {
                int size = parcel.readInt();
                ArrayList dest = new ArrayList(size);

                for (int i = 0; size != i; ++i) {
                  // Each Notify is read inline through Notify.CREATOR, so it consumes exactly the
                  // two strings that Notify.writeToParcel wrote.
                  dest.add(Notify.CREATOR.createFromParcel(parcel));
                }

                notifies = dest;
              }

              return new SecondaryRule(
                      type, days, period, time, network, trigger, link, pic, (List) notifies);
            }

            @Override
            public SecondaryRule[] newArray(int size) {
              return new SecondaryRule[size];
            }
          };

  @Override
  public int describeContents() {
    return 0;
  }

  public final int getType() {
    return this.type;
  }

  public final List<Integer> getDays() {
    return this.days;
  }

  public final List<List<String>> getPeriod() {
    return this.period;
  }

  public final List<String> getTime() {
    return this.time;
  }

  public final List<Integer> getNetworks() {
    return this.network;
  }

  public final List<Integer> getTrigger() {
    return this.trigger;
  }

  public final String getLink() {
    return this.link;
  }

  public final String getPic() {
    return this.pic;
  }

  public final List<Notify> getNotifies() {
    return this.notifies;
  }

  public SecondaryRule(
      int type,
      List<Integer> days,
      List<? extends List<String>> period,
      List<String> time,
      List<Integer> network,
      List<Integer> trigger,
      String link,
      String pic,
      List<Notify> notifies) {
    this.type = type;
    this.days = days;
    // The cast only removes the wildcard; the caller's list is stored by reference, as the other
    // lists are, so later changes the caller makes show through this rule.
    this.period = (List<List<String>>) (List) period;
    this.time = time;
    this.network = network;
    this.trigger = trigger;
    this.link = link;
    this.pic = pic;
    this.notifies = notifies;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SecondaryRule)) {
      return false;
    }
    SecondaryRule other = (SecondaryRule) o;
    if (this.type != other.type) {
      return false;
    }
    // Lists compare by content through their own equals, so rules built from distinct but equal
    // lists are equal.
    if (!Intrinsics.areEqual(this.days, other.days)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.period, other.period)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.time, other.time)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.network, other.network)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.trigger, other.trigger)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.link, other.link)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.pic, other.pic)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.notifies, other.notifies)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step adds the next field's hash, with null counting as 0, and then multiplies by 31.
    // For example, type 2 with every other field null gives 2 * 31^8, wrapped to 32 bits.
    int result = this.type * 31;
    result = (result + (this.days == null ? 0 : this.days.hashCode())) * 31;
    result = (result + (this.period == null ? 0 : this.period.hashCode())) * 31;
    result = (result + (this.time == null ? 0 : this.time.hashCode())) * 31;
    result = (result + (this.network == null ? 0 : this.network.hashCode())) * 31;
    result = (result + (this.trigger == null ? 0 : this.trigger.hashCode())) * 31;
    result = (result + (this.link == null ? 0 : this.link.hashCode())) * 31;
    result = (result + (this.pic == null ? 0 : this.pic.hashCode())) * 31;
    return result + (this.notifies != null ? this.notifies.hashCode() : 0);
  }

  @Override
  public String toString() {
    // The days field is printed under the label day=.
    return "SecondaryRule(type=" + this.type + ", day=" + this.days + ", period=" + this.period
        + ", time=" + this.time + ", network=" + this.network + ", trigger="
        + this.trigger + ", link=" + this.link + ", pic=" + this.pic
        + ", notifies=" + this.notifies + ")";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(this.type);
    List dayList = this.days;
    if (dayList == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(dayList.size());
      Iterator iterator = dayList.iterator();

      while (iterator.hasNext()) {
        // Elements are unboxed through Number.intValue, so a null element in days, network or
        // trigger throws a NullPointerException here.
        int value = ((Number) iterator.next()).intValue();
        out.writeInt(value);
      }
    }

    List list = this.period;
    if (list == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(list.size());
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
        // Each inner period list is written with writeStringList, which also records a null inner
        // list.
        List it = (List) iterator.next();
        out.writeStringList(it);
      }
    }

    // Written without a presence flag, matching the createStringArrayList read on the other side.
    out.writeStringList(this.time);
    list = this.network;
    if (list == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(list.size());
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
        int value = ((Number) iterator.next()).intValue();
        out.writeInt(value);
      }
    }

    list = this.trigger;
    if (list == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(this.trigger.size());
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
        int value = ((Number) iterator.next()).intValue();
        out.writeInt(value);
      }
    }

    out.writeString(this.link);
    out.writeString(this.pic);
    list = this.notifies;
    if (list == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      out.writeInt(list.size());
      Iterator iterator = list.iterator();

      while (iterator.hasNext()) {
        Notify it = (Notify) iterator.next();
        // Each Notify writes its own title and description in place, using the same flags.
        it.writeToParcel(out, flags);
      }
    }
  }
}
