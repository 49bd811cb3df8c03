/*
 * Holds one feed entry as an int type tag plus an untyped data payload. The PromotionBanner
 * constructor fixes the tag at 1536, so every promotion entry built that way carries that type.
 */
package app.common.core.ui.feed.bean;

import app.promotion.PromotionBanner;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FeedBean {

   public int type;

   public Object data;

   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder("FeedBean(");
      builder.append("type=");
      builder.append(this.type);
      builder.append(", data=");
      builder.append(this.data);
      builder.append(")");
      return builder.toString();
   }

   public final Object getData() {
      return this.data;
   }

   public final int getType() {
      return this.type;
   }

   public final void setData(Object data) {
      this.data = data;
   }

   public FeedBean(int type, Object data) {
      this.type = type;
      this.data = data;
   }

   public FeedBean(@NotNull PromotionBanner promotionInfo) {
      // Java requires the delegating this(...) call to come first, so the null check on
      // promotionInfo runs only after both fields are already assigned.
      this(1536, promotionInfo);
      Intrinsics.checkNotNullParameter(promotionInfo, "promotionInfo");
   }
}
