package app.feed.home.template.list;

/** Told by the template feed page whether its list is scrolling or has come to rest. */
public interface FeedScrollStateListener {
    void onScrollIdle();

    void onScrolling();
}
