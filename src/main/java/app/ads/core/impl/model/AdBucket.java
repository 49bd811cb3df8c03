package app.ads.core.impl.model;

import java.util.ArrayList;

/**
 * Plain model holding a type (1 includes, 2 excludes) and a list of values; the list starts
 * empty, never null.
 */
public class AdBucket {

    public int type;

    public ArrayList<String> values = new ArrayList<>();
}
