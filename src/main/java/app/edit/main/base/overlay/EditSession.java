package app.edit.main.base.overlay;

/**
 * One edit session, as handed to a DraftManager to be kept as a draft.
 */
public class EditSession {
}
