package app.promo.ui.tab.tool.crop.pager.page;

/**
 * A page of app.pager.FragmentListAdapter that follows the pager's state: the selected index and
 * its data (-1 and "" reset it), its own selection and a refresh.
 */
public interface PagerStatePage {

    void updateState(int index, String data);

    void onSelected();

    void refresh();
}
