package app.cache.util;

/** Marks the app's module objects; it has no members. */
public interface Marker {
}
