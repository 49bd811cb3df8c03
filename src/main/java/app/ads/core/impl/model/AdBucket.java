package app.ads.core.impl.model;

import java.util.ArrayList;

/**
 * Plain model holding an id and a list of names; the list starts empty, never null.
 */
public class AdBucket {

    public int id;

    public ArrayList<String> names = new ArrayList<>();
}
