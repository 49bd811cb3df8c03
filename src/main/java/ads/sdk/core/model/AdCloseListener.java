package ads.sdk.core.model;

/** Told when the user dislikes (closes) a native ad, with the reason chosen. */
public interface AdCloseListener {
    void onDislike(String reason);
}
