package vip.refund.contract;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.filter.camera.lite.R;
import com.filter.camera.lite.utils.VipOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ui.notch.BaseAdapter;
import app.ui.notch.LoadMoreAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The VIP order list of the orders screen, with the load-more footer: one row per order (goods,
 * price, order id, pay time); a tap on a row hands its position to the screen.
 */
public final class VipOrderAdapter extends LoadMoreAdapter<VipOrder> {

    public final Function1<Integer, Unit> onItemClick;

    public VipOrderAdapter(Function1<Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
        setItemClickListener((view, position) -> onItemClick.invoke(position));
    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View row = getLayoutInflater(parent.getContext()).inflate(R.layout.item_vip_order, parent, false);
        return new BaseAdapter.ItemViewHolder(row);
    }

    @Override
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder holder, int position) {
        VipOrder order = getData(position);
        if (order == null) {
            return;
        }
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_goods_name)).setText(order.getGoodsName());
        ((TextView) row.findViewById(R.id.tv_price)).setText(order.getPrice());
        ((TextView) row.findViewById(R.id.tv_order_id)).setText(order.getOrderId());
        ((TextView) row.findViewById(R.id.tv_pay_time)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(order.getPayTime())));
    }

    /** The footer asks for the next page (also when its error text is tapped). */
    public final void setOnLoadMoreListener(Function0<Unit> listener) {
        setLoadMoreListener(listener);
    }

    /** The list is loaded again from its first page. */
    public final void setOnRetryListener(Function0<Unit> listener) {
        setRefreshListener(listener);
    }

    public final void setData(List<VipOrder> orders) {
        replaceData(orders);
    }
}
