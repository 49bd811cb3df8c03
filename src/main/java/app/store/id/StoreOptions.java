package app.store.id;

/** Marks the holders of store options; it has no members. */
public interface StoreOptions {
}
