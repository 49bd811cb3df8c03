package app.base.core.edit.option;

/** Options of the doodle canvas: whether a stroke may start outside the picture. */
public class CutOptions {
    public boolean showOutline;
}
