package app.ads.core.impl.model;

/**
 * Plain model holding an id and a name; fields have no defaults beyond Java's.
 */
public class AdFieldsBase {

    public int id;

    public String name;
}
