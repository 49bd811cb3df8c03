package app.editor.photo.image.model.edit;

/**
 * The renderer settings an EditorHost is given and hands back; the contract reads nothing of them.
 */
public class EditRendererBean {
}
