/*
 * Paged list host for feed items that exposes its RecyclerView and takes feed lists to show or
 * remove.
 */
package app.main.ui.home.banner.ads.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.core.ui.feed.bean.FeedBean;

import kotlin.jvm.internal.Intrinsics;

public interface StringDecoder extends PagedListHost {
    RecyclerView getRecyclerView();

    void removeItems(List<FeedBean> list);

    void showItems(List<FeedBean> list, boolean z);

    final class Companion {
        /**
         * Only checks that neither the host nor the list is null, and throws if either is.
         */
        public static void checkParams(StringDecoder $this, List<FeedBean> list) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(list, "list");
        }
    }
}
