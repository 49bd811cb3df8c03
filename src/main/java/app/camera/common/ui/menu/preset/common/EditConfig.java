package app.camera.common.ui.menu.preset.common;

/**
 * The settings an edit screen hands back with its bitmap (through {@code NetworkUtil}) when the
 * photo editor opened it for a result. The editor takes it along with the bitmap; no setting is
 * read from it yet.
 */
public class EditConfig {
}
