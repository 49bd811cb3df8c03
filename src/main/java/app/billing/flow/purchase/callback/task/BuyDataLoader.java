/*
 * Runs as a one-step coroutine body that asks VipRepository to buy one goods item and hands back
 * whatever buyGoods returns as the lambda's String result. The constructor captures the goods id,
 * play task type, auto-renew flag and extra text. create copies them into a fresh instance, and
 * invoke runs that copy's invokeSuspend with Unit. The repository's current scene is read only
 * when the body runs.
 */
package app.billing.flow.purchase.callback.task;

import kotlinx.coroutines.CoroutineScope;

import app.common.util.StringDecoder;
import app.camera.util.VipRepository;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(
   c = "com.bramerel.edit.free.vip.presenter.VipEquityPresenter$buy$1$data$1",
   f = "VipEquityPresenter.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BuyDataLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
   // State marker for invokeSuspend; nothing here ever sets it, so only 0 is a valid entry and the
   // body never suspends.
   public int label;
   public final String $goodsId;
   public final int $playTaskType;
   public final boolean $autoRenew;
   public final String $extra;

   public BuyDataLoader(String goodsId, int playTaskType, boolean autoRenew, String extra, Continuation<? super BuyDataLoader> completion) {
      super(2, (Continuation) completion);
      this.$goodsId = goodsId;
      this.$playTaskType = playTaskType;
      this.$autoRenew = autoRenew;
      this.$extra = extra;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      // A fresh instance per call gives each run its own label starting at 0, with the same
      // captured arguments.
      return (Continuation)(new BuyDataLoader(this.$goodsId, this.$playTaskType, this.$autoRenew, this.$extra, (Continuation) $completion));
   }

   @Override
   public final Object invoke(CoroutineScope p1, Continuation<? super String> p2) {
      return ((BuyDataLoader)(Object)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (this.label == 0) {
         // Rethrows if the coroutine was resumed with a failure instead of starting normally.
         ResultKt.throwOnFailure($result);
         VipRepository repository = VipRepository.INSTANCE;
         String goodsId = this.$goodsId;
         // The int task type is sent as its decimal text, e.g. 3 becomes "3".
         String taskType = String.valueOf(this.$playTaskType);
         boolean autoRenew = this.$autoRenew;
         String extra = this.$extra;
         // A null extra is replaced with an empty string, so buyGoods never receives null for it.
         if (extra == null) {
            extra = "";
         }

         // The scene comes from the shared repository singleton at this moment; GoodListRequest
         // sets it from the first goods group's equity version after a successful list load.
         return repository.buyGoods(goodsId, taskType, autoRenew, extra, VipRepository.INSTANCE.getScene());
      } else {
         // Any label other than 0 means an invalid resume, so it fails with IllegalStateException.
         throw new IllegalStateException(StringDecoder.decode("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
      }
   }
}
