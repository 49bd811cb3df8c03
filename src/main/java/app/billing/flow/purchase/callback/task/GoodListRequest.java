/*
 * Loads the VIP goods list for VipEquityPresenter as a two-state coroutine. On first entry it
 * checks the network; offline, it shows a toast and the goods error state and stops. Otherwise it
 * runs LoadGoodListData on the IO dispatcher through withContext and resumes at label 1. The
 * returned list goes to the presenter's IAP callback inside a map, and the first group's goods are
 * stored in the presenter, shown in the view, and its equity version becomes the repository scene
 * used by later purchases. Any Exception at any stage shows the goods error state and ends the
 * coroutine normally.
 */
package app.billing.flow.purchase.callback.task;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.normetra.cameraorpcts.R;
import com.filter.camera.lite.utils.VipGoods;
import com.filter.camera.lite.utils.VipGoodsGroup;

import java.util.HashMap;
import java.util.List;

import vip.refund.contract.VipGoodsView;
import app.net.info.NetworkUtils;
import ui.loading.overlay.OverlayHost;
import app.common.core.toast.ToastUtil;
import app.common.util.StringDecoder;
import app.net3.ApiException;
import app.camera.util.VipRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.context.core.AppContextHolder;

@DebugMetadata(
   c = "com.bramerel.edit.free.vip.presenter.VipEquityPresenter$loadGoodListRequest$1",
   f = "VipEquityPresenter.kt",
   l = {224},
   m = "invokeSuspend"
)
public final class GoodListRequest extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   // 0 on first entry, 1 when resuming after withContext; any other value throws in the default
   // branch.
   public int label;
   public final Context $context;
   public final VipEquityPresenter this$0;

   public GoodListRequest(Context context, VipEquityPresenter presenter, Continuation<? super GoodListRequest> completion) {
      super(2, (Continuation) completion);
      this.$context = context;
      this.this$0 = presenter;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      return (Continuation)(new GoodListRequest(this.$context, this.this$0, (Continuation) $completion));
   }

   @Override
   public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
      return ((GoodListRequest)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure($result);

         try {
            // Checking the network first avoids starting the IO load when the device is offline.
            if (!NetworkUtils.isNetworkAvailable(this.$context)) {
               ToastUtil.show(this.$context, AppContextHolder.getContext().getString(R.string.at6));
               OverlayHost view = this.this$0.getHost();
               VipGoodsView goodsView = view instanceof VipGoodsView ? (VipGoodsView)view : null;
               if (goodsView != null) {
                  goodsView.showGoodsError();
               }

               return Unit.INSTANCE;
            }

            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            LoadGoodListData block = new LoadGoodListData(null);
            // Set before suspending so that the resumed call enters case 1 instead of repeating
            // the network check.
            this.label = 1;
            $result = BuildersKt.withContext(dispatcher, block, this);
            // If withContext completes without suspending, the list is already in $result and
            // control falls through to the processing block after the switch.
            if ($result == suspended) {
               return suspended;
            }
         } catch (RuntimeException e) {
            OverlayHost view = this.this$0.getHost();
            VipGoodsView goodsView = view instanceof VipGoodsView ? (VipGoodsView)view : null;
            if (goodsView != null) {
               goodsView.showGoodsError();
            }

            return Unit.INSTANCE;
         } catch (Exception e) {
            OverlayHost view = this.this$0.getHost();
            VipGoodsView goodsView = view instanceof VipGoodsView ? (VipGoodsView)view : null;
            if (goodsView != null) {
               goodsView.showGoodsError();
            }

            return Unit.INSTANCE;
         }
         break;
      case 1:
         try {
            // After resuming, $result holds either the list or a failure; this rethrows a failure
            // from the IO load so the handlers below show the error state.
            ResultKt.throwOnFailure($result);
         } catch (RuntimeException e) {
            OverlayHost view = this.this$0.getHost();
            VipGoodsView goodsView = view instanceof VipGoodsView ? (VipGoodsView)view : null;
            if (goodsView != null) {
               goodsView.showGoodsError();
            }

            return Unit.INSTANCE;
         } catch (Exception e) {
            OverlayHost view = this.this$0.getHost();
            VipGoodsView goodsView = view instanceof VipGoodsView ? (VipGoodsView)view : null;
            if (goodsView != null) {
               goodsView.showGoodsError();
            }

            return Unit.INSTANCE;
         }
         break;
      default:
         throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
      }

      try {
         // If the result is not a List, the ClassCastException is a RuntimeException and is caught
         // below, which shows the error state.
         List list = (List)$result;
         HashMap<String, Object> map = new HashMap<>();
         // The map holds the whole list under one key, including any groups after the first.
         map.put(StringDecoder.decode("DQNKIQ=="), list);
         IAPResult result = IAPResult.success(map);
         // Success is reported before the empty check, so a caller can receive success with an
         // empty list while the view shows the error state.
         IAPCommonApi.IAPCallback callback = this.this$0.getCallback();
         if (callback != null) {
            callback.onResult(result);
         }

         // Only the first group is used: with two groups where the first has 3 goods, those 3 are
         // shown. If the first group is empty, the error state shows even when a later group has
         // goods.
         if (!list.isEmpty() && !((VipGoodsGroup)list.get(0)).getGoods().isEmpty()) {
            List<VipGoods> goods = ((VipGoodsGroup)list.get(0)).getGoods();
            // BuyDataLoader reads this scene and passes it to buyGoods.
            VipRepository.INSTANCE.setScene(((VipGoodsGroup)list.get(0)).getEquityVersion());
            // Stores the goods on the presenter through its generated field accessor.
            VipEquityPresenter.access$setGoods$p(this.this$0, goods);
            OverlayHost view = this.this$0.getHost();
            VipGoodsView goodsView = view instanceof VipGoodsView ? (VipGoodsView)view : null;
            if (goodsView != null) {
               goodsView.showGoods(goods);
            }
         } else {
            OverlayHost view = this.this$0.getHost();
            VipGoodsView goodsView = view instanceof VipGoodsView ? (VipGoodsView)view : null;
            if (goodsView != null) {
               goodsView.showGoodsError();
            }
         }
      } catch (RuntimeException e) {
         OverlayHost view = this.this$0.getHost();
         VipGoodsView goodsView = view instanceof VipGoodsView ? (VipGoodsView)view : null;
         if (goodsView != null) {
            goodsView.showGoodsError();
         }
      } catch (Exception e) {
         OverlayHost view = this.this$0.getHost();
         VipGoodsView goodsView = view instanceof VipGoodsView ? (VipGoodsView)view : null;
         if (goodsView != null) {
            goodsView.showGoodsError();
         }
      }

      // Errors that are not Exceptions are not caught and still propagate to the caller.
      return Unit.INSTANCE;
   }
}
