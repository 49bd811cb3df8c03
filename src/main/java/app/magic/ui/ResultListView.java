/*
 * Result panel that inflates a list layout, attaches a ResultTapAdapter to its RecyclerView, and
 * routes user actions to the ResultListener from the base layout. A tap on the free button goes
 * through handleFreeClick to onFreeClick. A row tap goes from the adapter through ItemSelect to
 * onItemSelected. setData replaces the adapter's rows and then reports the first row as selected,
 * so that first selection is only seen if a listener is already set. setDescription writes its
 * text into the description view inside the header.
 */
package app.magic.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.normetra.cameraorpcts.R;
import app.ads.callbacks.ViewIds;
import app.model.tree.TreeNode;
import app.ui.notch.BaseAdapter;
import app.imaging.bitmap.DensityUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("ViewConstructor")
public final class ResultListView extends MagicBaseLayout {

    /**
     * Kept only so callers can read it back through getFunctionType; nothing else in this class
     * uses it.
     */
    @Nullable
    public final String functionType;
    /**
     * Set only when the list view is found in the inflated layout; otherwise it stays null, which
     * setData checks before use.
     */
    public ResultTapAdapter tapAdapter;

    public ResultListView(@NotNull final Context context, @Nullable final String functionType) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.functionType = functionType;

        // Inflate layout
        LayoutInflater.from(context).inflate(R.layout.layout_result_list, this);

        // Free Click Listener
        final TextView tvFreeView = findViewById(ViewIds.tvFreeView);
        // The free button is optional in the layout, so its click handler is attached only when
        // the view exists.
        if (tvFreeView != null) {
            tvFreeView.setOnClickListener(v -> handleFreeClick(this, v)
            );
        }

        // RecyclerView setup
        final RecyclerView rv = findViewById(ViewIds.iv_transfer_pic);
        // instanceof also rejects null, so the adapter and spacing are set up only when the list
        // view exists.
        if (rv instanceof RecyclerView) {
            final ResultTapAdapter adapter = new ResultTapAdapter();
            // Row taps go to ItemSelect, which reads the listener at tap time, so a listener set
            // after construction still gets them.
            adapter.setListener(new ItemSelect());
            tapAdapter = adapter;

            final RecyclerView nonNullRv = rv;
            final ResultTapAdapter view = tapAdapter;
            nonNullRv.setAdapter(view);

            // Spacing: 20 dp before the first item and 20 dp after every item, so neighbours are
            // 20 dp apart rather than 40; with three items the offsets are 20 | A 20 | B 20 | C
            // 20.
            nonNullRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(
                        final Rect outRect,
                        final View view,
                        final RecyclerView parent,
                        final RecyclerView.State state
                ) {
                    Intrinsics.checkNotNullParameter(outRect, "outRect");
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(parent, "parent");
                    Intrinsics.checkNotNullParameter(state, "state");
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = DensityUtils.dp(context, 20.0F);
                    }
                    outRect.right = DensityUtils.dp(context, 20.0F);
                }
            });
        }

        // The free view is looked up again and handed to the base layout's setupFreeView, or null
        // when it is absent.
        final TextView tvFree = findViewById(ViewIds.tvFreeView);
        final TextView freeView =  tvFree instanceof TextView ? tvFree : null;
        setupFreeView(freeView);
    }

    @Nullable
    public final String getFunctionType() {
        return functionType;
    }

    @Override
    public void setData(@Nullable List<TreeNode> data) {
        // A null list is passed to the adapter as an empty one, so old rows are cleared rather
        // than left on screen.
        final BaseAdapter view = tapAdapter;
        if (view != null) {
            List<TreeNode> safe;
            if (data != null) {
                safe = data;
            } else {
                safe = CollectionsKt.emptyList();
            }
            view.replaceData(safe);
        }

        // The first row is reported even when the adapter is missing; for example, a three-item
        // list selects item 0, while a null or empty list reports nothing.
        if (data != null) {
            TreeNode first = CollectionsKt.getOrNull(data, 0);
            if (first != null) {
                final ResultListener listener = getListener();
                if (listener != null) {
                    listener.onItemSelected(first);
                }
            }
        }
    }

    @Override
    public void setDescription(@Nullable String desc) {
        // The description view is looked up inside the header, so if either view is missing the
        // text is skipped without error.
        View header = findViewById(ViewIds.cl_header);
        TextView tvDesc = (header == null) ? null : header.findViewById(ViewIds.tv_desc);
        if (tvDesc != null) {
            tvDesc.setText(desc);
        }
    }

    // Forwards item selections from the adapter to the outer listener
    final class ItemSelect extends Lambda<Unit> implements Function1<TreeNode, Unit> {
        /**
         * Arity 1 matches Function1, whose single argument is the tapped TreeNode.
         */
        ItemSelect() {
            super(1);
        }

        @Override
        public Unit invoke(TreeNode treeNode) {
            select(treeNode);
            return Unit.INSTANCE;
        }

        /**
         * The listener is fetched on each call, so replacing or clearing it takes effect at once;
         * with no listener the tap is dropped.
         */
        public void select(@NotNull TreeNode bean) {
            Intrinsics.checkNotNullParameter(bean, "bean");
            final ResultListener listener = getListener();
            if (listener != null) {
                listener.onItemSelected(bean);
            }
        }
    }

    /**
     * Static target of the click lambda; the clicked view is ignored and only the host's current
     * listener matters.
     */
    public static final void handleFreeClick(ResultListView host, View it) {
        Intrinsics.checkNotNullParameter(host, "this$0");
        final ResultListener listener = host.getListener();
        if (listener != null) {
            listener.onFreeClick();
        }
    }

}
