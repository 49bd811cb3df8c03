/*
 * Drives a RecyclerView list of font file names, showing each row's name without its extension,
 * drawn in its own typeface, with one row marked as selected. Companion.getTypeface maps the
 * default font label to the bold system typeface and sends every other name to FontCache. A row
 * click updates selectedPosition, rebinds every row, then hands the resolved typeface and position
 * to the registered AppContextHolder.
 */
package app.font.ui.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public static final Companion Companion = new Companion(null);
    public ArrayList<String> fontNames;
    public AppContextHolder fontTypeFaceSelectListener;
    /**
     * Starts at 0, so the first row is drawn selected until a click or setSelectedPosition changes
     * it.
     */
    public int selectedPosition;
    
    public static final void onItemClick(final FontListAdapter adapter, final int position, final String fontName,
            final RecyclerView.ViewHolder holder, final View view) {
        adapter.selectedPosition = position;
        // Rebinding the whole list clears the selected state from the previously chosen row and
        // sets it on this one.
        adapter.notifyDataSetChanged();
        if (fontName != null) {
            final AppContextHolder listener = adapter.fontTypeFaceSelectListener;
            if (listener != null) {
                final Companion companion = FontListAdapter.Companion;
                final TextView textView = ((FontViewHolder) holder).getTextView();
                Context context;
                if (textView == null) {
                    context = null;
                }
                else {
                    context = textView.getContext();
                }
                // The typeface is resolved again with the row's context, so a FontCache hit
                // returns the same object the row was drawn with.
                listener.onFontSelected(companion.getTypeface(context, fontName), position);
            }
        }
    }
    
    public final void setFontTypeFaceSelectListener(final AppContextHolder fontTypeFaceSelectListener) {
        this.fontTypeFaceSelectListener = fontTypeFaceSelectListener;
    }
    
    public final void setSelectedPosition(final int selectedPosition) {
        // Negative positions are ignored and the current selection is kept; no rebind is
        // triggered, so the change shows only when rows are next bound.
        if (selectedPosition >= 0) {
            this.selectedPosition = selectedPosition;
        }
    }
    
    public final void setFontNames(final ArrayList<String> list) {
        final ArrayList<String> fontNames = this.fontNames;
        if (fontNames != null) {
            // The previously held list is cleared in place before the new one is kept, so any
            // other holder of that old list sees it emptied, and passing the same list back leaves
            // the adapter with no rows.
            fontNames.clear();
        }
        this.fontNames = list;
    }


    @Override
    public int getItemCount() {
        final ArrayList<String> fontNames = this.fontNames;
        boolean b = true;
        if (fontNames != null && !fontNames.isEmpty()) {
            b = false;
        }
        // Null and empty lists both report zero rows.
        return b ? 0 : fontNames.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FontViewHolder) {
            final TextView selectedView = ((FontViewHolder) holder).getTextView();
            if (selectedView != null) {
                selectedView.setSelected(this.selectedPosition == position);
            }
            final ArrayList<String> fontNames = this.fontNames;
            String s;
            if (fontNames == null) {
                s = null;
            }
            else {
                s = fontNames.get(position);
            }
            if (s != null) {
                // Show the font file name without its extension.
                final int extensionIndex = StringsKt.indexOf(s, ".", 0, false);
                if (extensionIndex != -1) {
                    final TextView textView = ((FontViewHolder) holder).getTextView();
                    if (textView != null) {
                        final String substring = s.substring(0, extensionIndex);
                        textView.setText(substring);
                    }
                }
                else {
                    final TextView textView2 = ((FontViewHolder) holder).getTextView();
                    if (textView2 != null) {
                        textView2.setText(s);
                    }
                }
                final TextView textView3 = ((FontViewHolder) holder).getTextView();
                if (textView3 != null) {
                    final Companion companion = FontListAdapter.Companion;
                    final TextView textView4 = ((FontViewHolder) holder).getTextView();
                    Context context = null;
                    if (textView4 == null) {
                        context = null;
                    }
                    else {
                        context = textView4.getContext();
                    }
                    // A name that FontCache cannot load yields null here.
                    textView3.setTypeface(companion.getTypeface(context, s));
                }
            }
            // The listener captures this bind's position and name; a row rebound for another
            // position gets a fresh listener.
            holder.itemView.setOnClickListener(view -> onItemClick(this, position, s, holder, view));
        }
    }
    

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.font_item_view, viewGroup, false);
        return new FontViewHolder(inflate);
    }


    /**
     * Receives the chosen typeface, which is null when the font file could not be loaded, and the
     * clicked row's position.
     */
    public interface AppContextHolder {
        void onFontSelected(Typeface typeface, final int n);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // The default font entry maps to the bold system typeface, others are loaded from the font cache.
        public final Typeface getTypeface(final Context context, final String s) {
            // An entry equal to the default_font string never reaches FontCache, so it needs no
            // file in the fonts folder.
            if (TextUtils.equals(s, context.getString(R.string.default_font))) {
                return Typeface.DEFAULT_BOLD;
            }
            final FontCache.Companion companion = FontCache.Companion;
            return companion.getTypeface(context, s);
        }
    }

    public static final class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public FontViewHolder(final View view) {
            super(view);
            // Looked up once when the holder is created and reused on every bind.
            textView = (TextView) view.findViewById(R.id.font_view);
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }
}
