/*
 * Binds gallery albums into list rows that show a cover, a picture count and a name, and tracks
 * one selected album by its date-taken value. Each bind works out the row's opacity from the
 * optional checker and the current selection. A row click stores the new selection, redraws every
 * row, and tells the listener whether the selection changed and which position was tapped.
 */
package app.album.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import app.ui.notch.BaseAdapter;
import app.common.util.ImageLoader;
import app.imaging.bitmap.DensityUtils;
import com.normetra.cameraorpcts.R;
import album.DrawableIds;
import app.gallery.model.GalleryAlbum;
import app.album.image.AlbumImageHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class AlbumListAdapter extends BaseAdapter<GalleryAlbum> {
   /**
    * Optional; while it is null, every album is selectable.
    */
   public Function1<? super Long, Boolean> selectedChecker;
   /**
    * Receives (selection changed, tapped position) after each click on an enabled row.
    */
   public Function2<? super Boolean, ? super Integer, Unit> onItemClickListener;
   /**
    * -1 means nothing is chosen yet; the first bind of position 0 then adopts that album. Albums
    * that share a date-taken value would all show as selected.
    */
   public long selectedId = -1L;

   /**
    * Disabled rows ignore clicks entirely. Otherwise changed is true only when a different album
    * is tapped; tapping the album that is already selected reports (false, position).
    */
   public static final void onItemClick(boolean enabled, AlbumListAdapter adapter, GalleryAlbum data, int position, View view) {
      if (!enabled) {
      } else {
         boolean changed = false;
         if (adapter.selectedId != data.getDateTaken()) {
            changed = true;
         }

         adapter.selectedId = data.getDateTaken();
         // A full redraw recomputes the opacity of both the old and the new selected rows.
         adapter.notifyDataSetChanged();
         Function2<Boolean, Integer, Unit> listener = adapter.getOnItemClickListener();
         if (listener != null) {
            listener.invoke(changed, position);
         }

      }
   }

   public final void setSelectedId(long selectedId) {
      this.selectedId = selectedId;
   }

   @SuppressWarnings("unchecked")
   public final Function1<Long, Boolean> getSelectedChecker() {
      // The wildcard-typed field is cast so callers can invoke it with a plain Long.
      return (Function1<Long, Boolean>) this.selectedChecker;
   }

   public final void setSelectedChecker(Function1<? super Long, Boolean> selectedChecker) {
      this.selectedChecker = selectedChecker;
   }

   @SuppressWarnings("unchecked")
   public final Function2<Boolean, Integer, Unit> getOnItemClickListener() {
      return (Function2<Boolean, Integer, Unit>) this.onItemClickListener;
   }

   public final void setOnItemClickListener(Function2<? super Boolean, ? super Integer, Unit> onItemClickListener) {
      this.onItemClickListener = onItemClickListener;
   }

   public final boolean isChineseLocale() {
      String language = DensityUtils.getDefaultLocale().getLanguage();
      // Case-sensitive prefix match on the default locale's language code.
      return StringsKt.startsWith(language, "zh", false);
   }

   @Override
   public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      View view = this.getLayoutInflater(context).inflate(R.layout.album_list_item, parent, false);
      return new AlbumViewHolder(view);
   }

   @Override
   public void onBindItemViewHolder(BaseAdapter.ItemViewHolder viewHolder, int position) {
      GalleryAlbum data = this.getData(position);
      if (data == null) {
         return;
      }

      // Default selection: with no id yet, binding the first row selects it without calling the
      // listener.
      if (this.selectedId == -1L && position == 0) {
         this.selectedId = data.getDateTaken();
      }

      AlbumViewHolder holder;
      if (viewHolder instanceof AlbumViewHolder) {
         holder = (AlbumViewHolder) viewHolder;
      } else {
         holder = null;
      }

      if (holder != null) {
         Function1<Long, Boolean> checker = this.getSelectedChecker();
         // Albums are selectable unless the checker explicitly rejects them
         boolean enabled = !Objects.equals(checker != null ? checker.invoke(data.getDateTaken()) : null, Boolean.FALSE);

         // Opacity ladder: 0.15 when disabled, 1.0 when selected, 0.4 when enabled but not
         // selected.
         float alpha;
         if (!enabled) {
            alpha = 0.15F;
         } else if (this.selectedId == data.getDateTaken()) {
            alpha = 1.0F;
         } else {
            alpha = 0.4F;
         }

         ImageView imageView = holder.getCoverView();
         if (imageView != null) {
            ImageLoader.loadImage(imageView, data.getPath(), DrawableIds.shape_album_cover_placeholder, 0, null, false, false, 88, null);
            // The cover dims only when the row is disabled. Enabled rows that are not selected
            // keep a fully opaque cover while their text fades to 0.4.
            imageView.setAlpha(!enabled ? alpha : 1.0F);
         }

         TextView countView = holder.getCountView();
         if (countView != null) {
            countView.setText(String.valueOf(data.getCount()));
            countView.setAlpha(alpha);
         }

         String name;
         // In a Chinese locale the bucket name goes through localizeTitle, and the raw name is
         // used when no title comes back.
         if (this.isChineseLocale()) {
            AlbumImageHelper helper = AlbumImageHelper.INSTANCE;
            String bucketName = data.getName();
            name = helper.localizeTitle(bucketName);
            if (name == null) {
               name = data.getName();
            }
         } else {
            name = data.getName();
         }

         TextView nameView = holder.getNameView();
         if (nameView != null) {
            nameView.setText(name);
            nameView.setAlpha(alpha);
         }

         // The lambda captures this bind's position and enabled flag. They stay current because
         // every selection change triggers a full rebind.
         holder.itemView.setOnClickListener(view -> onItemClick(enabled, this, data, position, view));
      }
   }
}
