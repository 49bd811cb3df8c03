package app.index.core.Companion.Companion;

/** An item of one patched section. */
public class IndexedSectionItem {
}
