package app.download.entry;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AssetGroup {


    public List<AdSlotInfo> items;

    public int width;
    public int height;
    public void setItems(List<AdSlotInfo> items) {
        if (this.items == null) {
            this.items = new ArrayList<AdSlotInfo>();
        }
        this.items = items;
    }

    public List<AdSlotInfo> getItems() {
        return items;
    }

    public AssetGroup(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Nullable
    public static List<AdSlotInfo> deepCopy(@Nullable List<AdSlotInfo> items) {
        if (items == null) {
            return null;
        }
        List<AdSlotInfo> result = new ArrayList<AdSlotInfo>();

        for (AdSlotInfo item : items) {
            if (item != null) {
                try {
                    result.add((AdSlotInfo) item.clone());
                } catch (CloneNotSupportedException e) {
                    // ignore it
                }
            }
        }

        return result;
    }

    public AssetGroup copy() {
        AssetGroup group = new AssetGroup(width, height);
        group.items = deepCopy(items);
        return group;
    }
}
