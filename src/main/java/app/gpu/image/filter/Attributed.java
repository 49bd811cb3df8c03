/*
 * Contract for objects exposing a string-keyed map of Attribute values.
 */
package app.gpu.image.filter;

public interface Attributed {
    java.util.Map<java.lang.String, app.gpu.image.filter.Attribute> getAttributes();
}
