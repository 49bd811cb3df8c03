package app.main.core.feature.graffiti;

/** Told by the doodle canvas whether a stroke can be redone or undone. */
public interface HistoryStateListener {
    void onRedoStateChanged(boolean enabled);

    void onUndoStateChanged(boolean enabled);
}
