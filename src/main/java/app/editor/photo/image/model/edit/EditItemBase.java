package app.editor.photo.image.model.edit;

/**
 * What a Presenter is asked whether it can handle; PresenterHelper's default accepts any.
 */
public class EditItemBase {
}
