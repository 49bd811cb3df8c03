package app.editor.image.module.filter;

/**
 * Types that the editing panels and their views share.
 */
public interface FilterContract {

    /**
     * What a panel view works with, handed to it by its presenter (for the brush panel: the pen).
     */
    interface Presenter {
    }
}
