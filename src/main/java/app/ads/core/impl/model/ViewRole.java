package app.ads.core.impl.model;

import java.util.ArrayList;

/**
 * Groups slots, buckets and field entries under one name; all three lists start empty.
 */
public class ViewRole {

    public String name;

    public ArrayList<DeviceModelRule> slots = new ArrayList<>();

    public ArrayList<AdBucket> buckets = new ArrayList<>();

    public ArrayList<AdFieldsBase> fields = new ArrayList<>();
}
