package app.ads.core.impl.model;

import java.util.ArrayList;

/**
 * Plain model pairing an id and name with a list of values that starts empty.
 */
public class AdSlot2 {

    public int id;

    public String name;

    public ArrayList<String> values = new ArrayList<>();
}
