package app.ui.main.feature.filter;

/**
 * The filter a Presenter reports; PresenterHelper's default reports none.
 */
public class FilterItem {
}
