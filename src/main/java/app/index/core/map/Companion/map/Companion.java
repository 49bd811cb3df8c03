package app.index.core.map.Companion.map;

/** The patch a section patcher works from; nothing reads it yet. */
public class Companion {
}
