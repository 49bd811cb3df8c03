package app.common.base.core.ad.listener;

/** Told the list position of an ad card whose delete icon was tapped. */
public interface DeleteListener {
    void onDelete(int position);
}
