/*
 * Holds one node of a tree of string fields with an optional list of child nodes, and turns it
 * into an Android Parcel and back. writeToParcel writes six strings, then a presence flag and
 * count for the children, then each child in turn, then the key. The creator reads the same fields
 * in the same order, so the two methods must change together.
 */
package app.model.tree;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TreeNode implements Parcelable {
    /**
     * The creator calls itself to rebuild each child, so nested nodes are read by the same code as
     * the root.
     */
    public static final Parcelable.Creator<TreeNode> CREATOR = new TreeNodeCreator();
    public String id;
    public String label;
    public String name;
    public String url;
    public String type;
    public String key;
    public String summary;
    /**
     * A null list and an empty list stay distinct across a parcel round trip, because the writer
     * records a presence flag before any count.
     */
    public List<TreeNode> children;

    public TreeNode(String label, String name, String id, String type, String url, String summary, List<TreeNode> children, String key) {
        this.label = label;
        this.name = name;
        this.id = id;
        this.type = type;
        this.url = url;
        this.summary = summary;
        this.children = children;
        this.key = key;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final String getId() {
        return this.id;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final List<TreeNode> getChildren() {
        return this.children;
    }

    public final void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    private static final class TreeNodeCreator implements Parcelable.Creator<TreeNode> {
        @Override // android.os.Parcelable.Creator
        public TreeNode createFromParcel(Parcel parcel) {
            String label = parcel.readString();
            String name = parcel.readString();
            String id = parcel.readString();
            String type = parcel.readString();
            String url = parcel.readString();
            String summary = parcel.readString();
            ArrayList<TreeNode> children;
            // A flag of 0 means the writer had a null list; otherwise a count follows.
            if (parcel.readInt() == 0) {
                children = null;
            } else {
                int size = parcel.readInt();
                children = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    // Each recursive call reads exactly one child's fields, including that child's
                    // own children, so the next read starts at the next sibling.
                    children.add(TreeNode.CREATOR.createFromParcel(parcel));
                }
            }
            // The key comes last because the writer puts it after all the children.
            String key = parcel.readString();
            return new TreeNode(label, name, id, type, url, summary, children, key);
        }

        @Override // android.os.Parcelable.Creator
        public TreeNode[] newArray(int size) {
            return new TreeNode[size];
        }
    }

    public TreeNode() {
        // The mask 255 is 1+2+4+…+128, so all eight bits are set and every field defaults to null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    // Each set bit in the mask makes the matching argument default to null.
    public /* synthetic */ TreeNode(String str, String str2, String str3, String str4, String str5, String str6, List list, String str7, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5, (i & 32) != 0 ? null : str6, (i & 64) != 0 ? null : list, (i & 128) != 0 ? null : str7);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.label);
        out.writeString(this.name);
        out.writeString(this.id);
        out.writeString(this.type);
        out.writeString(this.url);
        out.writeString(this.summary);
        // For example, a node with two childless leaves writes six strings, then 1 and 2, then
        // each leaf's six strings, a 0 flag and its key, and finally its own key.
        List<TreeNode> list = this.children;
        if (list != null) {
            out.writeInt(1);
            out.writeInt(list.size());
            for (TreeNode child : list) {
                child.writeToParcel(out, flags);
            }
        } else {
            out.writeInt(0);
        }
        out.writeString(this.key);
    }
}
