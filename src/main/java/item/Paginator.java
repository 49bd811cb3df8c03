/*
 * Moves through pages, either to the next or to an index.
 */
package item;

public interface Paginator {
    void loadNextPage();
    void goToPage(int pageIndex);
}
