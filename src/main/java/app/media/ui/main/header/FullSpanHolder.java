package app.media.ui.main.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;
import com.studio.editor.core.feature.template.ui.TemplateRecordAdapter;

import java.util.List;

import app.billing.flow.purchase.entity.record.TemplateUseRecord;
import app.common.ui.account.UserInfo;
import app.common.ui.account.UserManager;
import app.common.util.ImageLoader;
import app.mine.presenter.async.MinePresenter;
import app.ui.notch.BaseAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The mine page's full-width header: the user row (a guest taps it for the page's action), the
 * last two template records with a link to the whole history, and an empty note when there are
 * none. Built like the first commit's ProfileHeaderHolder (same constructor, records list of two).
 */
public final class FullSpanHolder extends BaseAdapter.ItemViewHolder {
    public final View userLayout;
    public final TextView nameView;
    public final TextView infoView;
    public final ImageView avatarView;
    public final RecyclerView recyclerView;
    public final View emptyLayout;
    public final TextView moreView;
    public final TemplateRecordAdapter adapter;
    public Function0<Unit> actionListener;

    public FullSpanHolder(View view, MinePresenter presenter, FragmentManager fragmentManager) {
        super(view);
        userLayout = view.findViewById(R.id.a7l);
        nameView = view.findViewById(R.id.azt);
        infoView = view.findViewById(R.id.awc);
        avatarView = view.findViewById(R.id.zq);
        recyclerView = view.findViewById(R.id.amy);
        emptyLayout = view.findViewById(R.id.a7p);
        moreView = view.findViewById(R.id.b0_);
        adapter = new TemplateRecordAdapter(presenter, true, true, fragmentManager, 2, 1, count -> {
            if (count < 1) {
                setContentVisible(false);
            }
            if (count < 3) {
                moreView.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        moreView.setOnClickListener(v -> presenter.openHistory());
        userLayout.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.invoke();
            }
        });
    }

    public void setOnActionListener(Function0<Unit> listener) {
        actionListener = listener;
    }

    public void setContentVisible(boolean visible) {
        recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /** scale is the number of records; more than two shows the history link. */
    public void bind(List<TemplateUseRecord> list, boolean isSingleItem, int scale) {
        adapter.setItems(list);
        setContentVisible(!list.isEmpty());
        moreView.setVisibility(scale > 2 ? View.VISIBLE : View.GONE);
        UserInfo user = UserManager.Companion.getCurrentUser();
        if (user != null) {
            nameView.setText(user.getNickname());
            infoView.setText(user.getAccountId());
            ImageLoader.loadImage(avatarView, user.getAvatar(), R.drawable.alr, R.drawable.alr, null, false, false, 112, null);
            userLayout.setClickable(false);
        } else {
            nameView.setText(R.string.a33);
            infoView.setText(R.string.a1j);
            avatarView.setImageResource(R.drawable.alr);
            userLayout.setClickable(true);
        }
    }
}
