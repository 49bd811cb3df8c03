package app.feed.core.base.template;

public interface LoadingState {
    void hide();

    void show();
}
