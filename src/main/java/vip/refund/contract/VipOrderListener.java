package vip.refund.contract;

import com.filter.camera.lite.utils.VipOrder;

import java.util.List;

import org.json.JSONException;

public interface VipOrderListener {

    void onOrdersLoaded(boolean isRefresh, boolean hasMore, List<VipOrder> orders) throws JSONException;

    void onError(boolean isRefresh);

}
