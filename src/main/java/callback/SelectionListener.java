package callback;

import app.camera.flash.ui.item.TemplateFeedPresenter;

public interface SelectionListener {

    /**
     * Called with the chosen item's presenter; implementations here accept null.
     */
    void onSelected(TemplateFeedPresenter item);
}
