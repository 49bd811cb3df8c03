package app.ads.core.impl.model;

/**
 * Plain model of one rule entry: its type (1 includes, 2 excludes) and its value; fields have no
 * defaults beyond Java's.
 */
public class AdFieldsBase {

    public int type;

    public String value;
}
