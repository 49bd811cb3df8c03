/*
 * Shows TemplateInfo entries in a RecyclerView and tracks one selected row, through each item's
 * checked flag plus the selectedPosition index. Taps on a row or its delete icon go through
 * onItemClick and onDeleteClick. These update the flags, redraw the affected rows and report an
 * action code with the item to the registered Companion. Outside code calls updateSelection to
 * move the mark to the row matching a Layer or PromoItem. Each bind reads the item's type, checked
 * flag, promo and settings to pick icon, title and subtitle.
 */
package app.operation.simplify.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import common.ui.widget.ContainerLayout;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.common.util.editor.layer.item.Layer;

import kotlin.jvm.internal.Intrinsics;

import app.promo.ui.tab.model.PromoItem;
import app.template.model.TemplateInfo;

public final class SimplifyAdapter extends RecyclerView.Adapter<SimplifyAdapter.AppContextHolder> {
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    public List<? extends TemplateInfo> items;
    public Companion listener;
    /**
     * Holds -1 for no row. deselect does not reset it, so it can name a row whose flag is already
     * cleared.
     */
    public int selectedPosition = -1;

    public static interface Companion {
        /**
         * As used in this adapter, 1 means a row became selected, 0 means a tap that did not
         * select, and 2 means delete.
         */
        public abstract void onAction(int action, TemplateInfo item);
    }

    @Override
    public int getItemCount() {
        List<? extends TemplateInfo> list = this.items;
        return list == null ? 0 : list.size();
    }

    /**
     * The whole list is redrawn, but selectedPosition is kept, so it now refers to an index in the
     * new list.
     */
    public final void setItems(List<? extends TemplateInfo> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions, including -1, are ignored. Only the flag is cleared and the row
     * redrawn; selectedPosition stays as it was.
     */
    public final void deselect(int position) {
        if ((position >= 0 && position < getItemCount()) && this.items != null) {
            List<? extends TemplateInfo> it = this.items;
            it.get(position).setChecked(false);
            notifyItemChanged(position);
        }
    }

    public final void setListener(Companion l) {
        this.listener = l;
    }

    /**
     * A promo always marks row 0, whatever that row holds. With both arguments null the old row is
     * cleared and the method returns, leaving selectedPosition at that now-unchecked index.
     */
    public final void updateSelection(Layer selectedLayer, PromoItem selectedPromo) {
        deselect(this.selectedPosition);
        if (selectedLayer == null && selectedPromo == null) {
            return;
        }
        int i = 0;
        if (selectedPromo != null) {
            this.selectedPosition = 0;
        } else if (selectedLayer != null) {
            List<? extends TemplateInfo> list = this.items;
            if (list != null) {
                int length = getItemCount();
                if (length > 0) {
                    while (true) {
                        int next = i + 1;
                        // Intrinsics.areEqual is a null-safe equals, and the first matching row
                        // wins. The loop visits indexes 0 to length-1 and stops early on a match.
                        if (Intrinsics.areEqual(list.get(i).getSettings(), selectedLayer)) {
                            this.selectedPosition = i;
                            break;
                        }
                        if (next >= length) {
                            break;
                        }
                        i = next;
                    }
                }
            }
        }
        // without a match the previous position is marked again
        int position = this.selectedPosition;
        // The range check keeps a stale index, left from a longer list, from reaching get.
        if (position > -1 && position < getItemCount()) {
            List<? extends TemplateInfo> list2 = this.items;
            if (list2 != null) {
                list2.get(this.selectedPosition).setChecked(true);
                notifyItemChanged(this.selectedPosition);
            }
        }
    }

    @Override
    public AppContextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qu, parent, false);
        return new AppContextHolder(view);
    }

    @Override
    public void onBindViewHolder(AppContextHolder holder, final int position) {
        List<? extends TemplateInfo> list = this.items;
        // Throws if items is null. getItemCount returns 0 in that case, so binding is not asked
        // for.
        Intrinsics.checkNotNull(list);
        final TemplateInfo bean = list.get(position);
        List<? extends TemplateInfo> list2 = this.items;
        PromoItem topItem = null;
        if (list2 != null) {
            // The first row's promo is handed to every row's bind, where it decides whether a
            // checked row's title is blanked.
            TemplateInfo first = list2.get(0);
            if (first != null) {
                topItem = first.getAdapter();
            }
        }
        holder.bind(bean, topItem);
        // Both handlers use the position captured at this bind as the row index.
        holder.getContainer().setOnClickListener(it -> onItemClick(bean, this, position, it));
        holder.getDeleteView().setOnClickListener(it -> onDeleteClick(bean, this, position, it));
    }

    public static final void onItemClick(TemplateInfo bean, SimplifyAdapter this$0, int position, View it) {
        // Rows already checked and type 3 rows never take the selecting branch.
        if (!bean.isChecked() && bean.getType() != 3) {
            boolean selectable = true;
            // a type 1 item without a bitmap is reported as a plain action
            if (bean.getType() == 1) {
                PromoItem promoItem = bean.getAdapter();
                if ((promoItem == null ? null : promoItem.bitmap) == null) {
                    selectable = false;
                }
            }
            if (selectable) {
                Companion companion = this$0.listener;
                if (companion != null) {
                    companion.onAction(1, bean);
                }
                // The previous row is cleared before this one is marked, so a stale
                // selectedPosition equal to this position cannot undo the new flag.
                this$0.deselect(this$0.selectedPosition);
                bean.setChecked(true);
                this$0.notifyItemChanged(position);
                this$0.selectedPosition = position;
                return;
            }
        }
        // For example, tapping an unchecked type 3 row clears the previous mark and reports action
        // 0. selectedPosition then moves to this row, although its flag stays false.
        if (!bean.isChecked()) {
            this$0.deselect(this$0.selectedPosition);
        }
        Companion companion3 = this$0.listener;
        if (companion3 != null) {
            companion3.onAction(0, bean);
        }
        this$0.selectedPosition = position;
    }

    public static final void onDeleteClick(TemplateInfo bean, SimplifyAdapter this$0, int position, View it) {
        // Only type 1 rows lose their promo and mark here, while the listener gets action 2 for
        // every type.
        if (bean.getType() == 1) {
            bean.setAdapter(null);
            bean.setChecked(false);
            this$0.notifyItemChanged(position);
        }
        Companion companion = this$0.listener;
        if (companion != null) {
            companion.onAction(2, bean);
        }
    }

    /**
     * Caches the row's views once per inflated layout so bind can update them without further
     * lookups.
     */
    public static final class AppContextHolder extends RecyclerView.ViewHolder {
        public final ContainerLayout container;
        public final ImageView ivDelete;
        public final ImageView ivIcon;
        public final TextView tvSubtitle;
        public final TextView tvTitle;

        public AppContextHolder(View view) {
            super(view);
            this.ivIcon = (ImageView) view.findViewById(R.id.a14);
            this.tvTitle = (TextView) view.findViewById(R.id.b1f);
            this.tvSubtitle = (TextView) view.findViewById(R.id.b3f);
            View findViewById = view.findViewById(R.id.z3);
            this.ivDelete = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.ak2);
            this.container = (ContainerLayout) findViewById2;
        }

        public final ContainerLayout getContainer() {
            return this.container;
        }

        public final ImageView getDeleteView() {
            return this.ivDelete;
        }

        public final void bind(TemplateInfo bean, PromoItem topItem) {
            Integer num = null;
            // A null bean counts as unchecked.
            Boolean valueOf = bean == null ? null : Boolean.valueOf(bean.isChecked());
            if (Intrinsics.areEqual(valueOf, (Object) true)) {
                this.ivDelete.setVisibility(View.VISIBLE);
                this.tvTitle.setVisibility(View.VISIBLE);
                this.tvTitle.setText(R.string.ey);
                // The title is blanked only when the first row's promo and this row's layer item
                // both have type 1.
                if (!(topItem == null || bean.getSettings() == null || topItem.type != 1 || bean.getSettings().getItem().type != 1)) {
                    this.tvTitle.setText("");
                }
            } else {
                this.ivDelete.setVisibility(View.INVISIBLE);
                this.tvTitle.setVisibility(View.INVISIBLE);
            }
            // The background is reset on every bind because a recycled holder may still carry the
            // drawable set by the type 2 branch.
            this.ivIcon.setBackground(ContextCompat.getDrawable(this.ivIcon.getContext(), R.color.ev));
            if (bean != null) {
                num = bean.getType();
            }
            // A null bean yields -1, which matches no branch below.
            int value = num == null ? -1 : num.intValue();
            if (value == 1) {
                // A placeholder icon is shown when either the promo or its bitmap is missing.
                if (bean.getAdapter() == null || bean.getAdapter().bitmap == null) {
                    this.ivIcon.setImageResource(R.drawable.aks);
                } else {
                    this.ivIcon.setImageBitmap(bean.getAdapter().bitmap);
                }
                TextView textView = this.tvSubtitle;
                textView.setText(textView.getContext().getString(R.string.cr));
            } else if (value == 2) {
                // With a layer bitmap the icon also gets a different background; without one, the
                // default background from above stays.
                if (bean.getSettings() == null || bean.getSettings().getBitmap() == null) {
                    this.ivIcon.setImageResource(R.drawable.a4j);
                } else {
                    this.ivIcon.setImageBitmap(bean.getSettings().getBitmap());
                    this.ivIcon.setBackground(ContextCompat.getDrawable(this.ivIcon.getContext(), R.drawable.aku));
                }
                // TextUtils.isEmpty treats null and the empty string alike, so both fall back to
                // the string resource.
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    this.tvSubtitle.setText(bean.getTitle());
                } else {
                    TextView textView2 = this.tvSubtitle;
                    textView2.setText(textView2.getContext().getString(R.string.abh));
                }
            } else if (value == 3) {
                // These are hidden even for a checked type 3 row, overriding the visibility set
                // earlier in this method.
                this.ivDelete.setVisibility(View.INVISIBLE);
                this.tvTitle.setVisibility(View.INVISIBLE);
                this.ivIcon.setImageResource(R.drawable.akt);
                // stringPlus joins the two resource strings into one subtitle.
                this.tvSubtitle.setText(Intrinsics.stringPlus(this.tvSubtitle.getContext().getString(R.string.ai), this.tvSubtitle.getContext().getString(R.string.abh)));
            }
        }
    }
}
