/*
 * Singleton one-argument function that null-checks the JSONObject it receives and does nothing
 * else. loadFrames passes it as the first callback to HttpRequester.postJson. invoke casts its
 * argument and returns Unit.
 */
package app.frame.cache;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyJsonCallback extends Lambda implements Function1 {
   public static final EmptyJsonCallback INSTANCE = new EmptyJsonCallback();


   public EmptyJsonCallback() {
      super(1);
   }

   @Override
   public Object invoke(Object data) {
      this.accept((JSONObject)data);
      return Unit.INSTANCE;
   }

   public final void accept(JSONObject json) {
      Intrinsics.checkNotNullParameter(json, "it");
   }
}
