package app.mine.core.presenter.model;

/** What the cutout editor is handed when a history record's template is used again. */
public final class TemplateParams {
    /** The record's finished file. */
    public String finishFilePath;
    /** When the record was made. */
    public long lastUpdateTime;
    /** The kind of work the record is. */
    public String categoryName;
}
