package app.ads.core.impl.model;

import java.util.ArrayList;

/**
 * Plain model pairing a type (1 includes, 2 excludes) and a brand with a list of models that
 * starts empty.
 */
public class DeviceModelRule {

    public int type;

    public String brand;

    public ArrayList<String> models = new ArrayList<>();
}
