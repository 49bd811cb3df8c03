/*
 * Callbacks for feed item actions: open, share, delete and report by path, plus cancel and select
 * by position.
 */
package app.core.main.feature.feed.adapter;

public interface FeedItemActionListener {
    void onOpen(String path);

    void onShare(String path);

    void onDelete(String path);

    void onCancel();

    void onSelect(int position);

    void onReport(String path);
}
