/*
 * Drives a collapsible album picker: a title TextView toggles an AlbumBucketFragment that is added
 * hidden to a container view at construction and later shown or hidden with slide animations.
 * Albums arrive through setAlbumItems, which copies them into the panel's own list, sets the title
 * and forwards them to the fragment. Show then passes that list and the selected album's date
 * taken as fragment arguments. Picking a row in the fragment calls selectAlbum, which collapses
 * the panel and retitles it. The optional Host hears expand, collapse, album changes and item
 * filtering. SetTitleView must be called before titles or clicks have a view to act on.
 */
package app.photo.preview.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import app.common.core.toast.ToastUtil;
import app.imaging.bitmap.DensityUtils;
import app.camera.util.ClickThrottle;
import com.normetra.cameraorpcts.R;
import album.DrawableIds;
import app.album.image.AlbumImageHelper;
import app.album.media.AlbumBucketFragment;
import app.gallery.model.GalleryAlbum;
import app.gallery.preview.AlbumMode;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AlbumSelectPanel {
    public final AlbumBucketFragment bucketFragment;
    /**
     * Set by setAlbumItems even for an empty list, which lets a title click get past the loading
     * toast.
     */
    public boolean albumsLoaded;
    public final FragmentManager fragmentManager;
    /**
     * Owned copy of the supplied albums; setAlbumItems clears and refills it in place, so the
     * fragment always receives this same list object.
     */
    public final ArrayList<GalleryAlbum> albumItems;
    public final Context mContext;
    public final int containerViewId;

    public TextView bucketTitle;
    /**
     * Starts at 0 and may point past the end of albumItems; every reader goes through getOrNull.
     */
    public int selectedIndex;
    /**
     * True after show, even when show returned early for an empty list; false after hide.
     */
    public boolean expanded;
    public TextView recentTitle;
    public Host host;
    /**
     * Starts as DefaultMode; in any other mode a title click returns to DefaultMode and opens the
     * selected album instead of toggling the list.
     */
    public AlbumMode mode;

    public interface Host {
        boolean isItemAllowed(long s);
        void onAlbumChanged(int i);
        void onAlbumOpened(int i);
        void onCollapse();
        void onExpand();
    }

    public AlbumSelectPanel(int i, Context mContext, FragmentManager fm) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.containerViewId = i;
        this.mContext = mContext;
        this.fragmentManager = fm;
        this.mode = AlbumMode.DefaultMode.INSTANCE;
        this.albumItems = new ArrayList<>();
        AlbumBucketFragment fragment = new AlbumBucketFragment();
        // Every pick selects and collapses, but the host hears onAlbumChanged only when the first
        // flag is true.
        fragment.setSelectionCallback(new Function2<Boolean, Integer, Unit>() {
            @Override
            public Unit invoke(Boolean isReturn, Integer n) {
                AlbumSelectPanel.dispatchSelectAlbum(AlbumSelectPanel.this, n);
                if (isReturn) {
                    Host curHost = AlbumSelectPanel.this.getHost();
                    if (curHost != null) {
                        curHost.onAlbumChanged(n);
                    }
                }
                return Unit.INSTANCE;
            }
        });
        // An item passes unless a host exists and answers false, so with no host every item
        // passes: areEqual(null, false) is false, negated to true.
        fragment.setSelectFilter(new Function1<Long, Boolean>() {
            @Override
            public Boolean invoke(Long s) {
                Host curHost = AlbumSelectPanel.this.getHost();
                return !Intrinsics.areEqual((curHost != null ? Boolean.valueOf(curHost.isItemAllowed(s)) : null), (Boolean) false);
            }
        });
        // Add and hide are separate commits, so the fragment is attached but invisible until show;
        // state-loss commits avoid an exception when state was already saved.
        fm.beginTransaction().add(i, fragment).commitAllowingStateLoss();
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        this.bucketFragment = fragment;
    }

    public final void setMode(AlbumMode mode2) {
        Intrinsics.checkNotNullParameter(mode2, "<set-?>");
        this.mode = mode2;
    }

    public AlbumMode getMode() {
        return mode;
    }

    public Host getHost() {
        return this.host;
    }

    public void setHost(Host host) {
        this.host = host;
    }

    public final void show() {
        expanded = true;
        // An empty list skips the transaction, but expanded has already been set to true.
        if (albumItems.size() == 0) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_top_in, R.anim.slide_top_out);
        // An out-of-range selectedIndex yields null here, which sends -1 as the selected id.
        GalleryAlbum selected = CollectionsKt.getOrNull(albumItems, selectedIndex);
        bucketFragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair<String, List<? extends GalleryAlbum>>("key_album_bucket_bundle", albumItems), new Pair<String, Long>("key_album_bucket_id_SELECT", selected != null ? selected.getDateTaken() : -1L)}));
        transaction.show(bucketFragment).commitAllowingStateLoss();
    }

    public final void expand() {
        show();

        // The host hears onExpand and the arrow turns up even when show returned early for an
        // empty list.
        if (host != null) {
            host.onExpand();
        }

        setArrowDrawable(bucketTitle, DrawableIds.ic_album_arrow_up);
    }

    public final boolean isZhLocale() {
        String language = DensityUtils.getDefaultLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefaultLocale().language");
        // Case-sensitive prefix test, so "zh" and "zh_TW" style codes match but "ZH" would not.
        return StringsKt.startsWith(language, "zh", false);
    }

    public final void hide() {
        this.expanded = false;
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_top_in, R.anim.slide_top_out);
        transaction.hide(this.bucketFragment).commitAllowingStateLoss();
    }

    // Entry point used by the bucket list when an album is picked.
    public static final void dispatchSelectAlbum(AlbumSelectPanel panel, int index) {
        panel.selectAlbum(index);
    }

    public final void selectAlbum(int index) {
        // The index is stored and the panel collapsed before the bounds check, so an out-of-range
        // index still collapses but leaves the title unchanged.
        selectedIndex = index;
        collapseWithArrow();

        GalleryAlbum album = CollectionsKt.getOrNull(albumItems, index);

        if (album == null) {
            return;
        }

        // In a zh locale the localized title is tried first; a null result falls back to the raw
        // album name.
        String title = isZhLocale() ? AlbumImageHelper.INSTANCE.localizeTitle(album.getName()) : null;
        if (title == null) {
            title = album.getName();
        }

        TextView textView = bucketTitle;
        if (textView != null) {
            textView.setText(title);
        }
    }

    public final void setAlbumItems(List<? extends GalleryAlbum> albumItemList) {
        Intrinsics.checkNotNullParameter(albumItemList, "albumItemList");
        albumsLoaded = true;
        albumItems.clear();
        albumItems.addAll(albumItemList);

        // The title follows the album at selectedIndex; with none, both branches fall back to the
        // recent-album string, e.g. selectedIndex 3 with two albums shows that string.
        GalleryAlbum item = CollectionsKt.getOrNull(albumItems, selectedIndex);

        String title;
        if (isZhLocale()) {
            if (item != null) {
                title = AlbumImageHelper.INSTANCE.localizeTitle(item.getName());
                if (title == null) {
                    title = item.getName();
                }
            } else {
                title = mContext.getString(R.string.album_recent);
            }
        } else {
            title = item == null ? null : item.getName();
            if (title == null) {
                title = mContext.getString(R.string.album_recent);
                Intrinsics.checkNotNullExpressionValue(title, "mContext.getString(R.string.album_recent)");
            }
        }

        TextView textView = recentTitle;

        if (textView != null) {
            textView.setText(title);
        }

        // The fragment is given the panel's own list, not the caller's.
        bucketFragment.setItems(albumItems);
    }

    public final boolean isExpanded() {
        return expanded;
    }

    public final void collapseWithArrow() {
        hide();

        setArrowDrawable(bucketTitle, DrawableIds.ic_album_arrow_down);

        if (host != null) {
            host.onCollapse();
        }
    }

    public final void setTitleView(TextView textView) {
        // Both title fields point at the same view; passing null clears only recentTitle and
        // leaves bucketTitle on the previous view.
        recentTitle = textView;
        if (textView != null) {
            this.bucketTitle = textView;
            textView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AlbumSelectPanel.handleTitleClick(AlbumSelectPanel.this, view);
                }
            });
        }
    }

    public final void setArrowDrawable(TextView textView, int i) {
        Drawable drawable = this.mContext.getDrawable(i);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's bounds as given, so they are set to
            // its minimum size here or the arrow would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        if (textView != null) {
            // The arrow sits in the right-hand slot; the other three slots are cleared.
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public static final void handleTitleClick(AlbumSelectPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "this$0");
        // The loading toast appears only before any load with no albums; a loaded but empty list
        // falls through to the toggle.
        if (!panel.albumsLoaded && panel.albumItems.isEmpty()) {
            ToastUtil.show(view.getContext(), view.getContext().getString(R.string.album_loading));
        } else if (ClickThrottle.isAllowed(1000)) {
            // In DefaultMode the click toggles the list; otherwise it resets to DefaultMode, hides
            // the list and asks the host to open the selected album.
            if (Intrinsics.areEqual((Object) panel.getMode(), (Object) AlbumMode.DefaultMode.INSTANCE)) {
                if (panel.expanded) {
                    panel.collapseWithArrow();
                } else {
                    panel.expand();
                }
            } else {
                panel.setMode((AlbumMode) AlbumMode.DefaultMode.INSTANCE);
                panel.hide();
                Host curHost = panel.getHost();
                if (curHost != null) {
                    curHost.onAlbumOpened(panel.selectedIndex);
                }
            }
        }
    }
}
