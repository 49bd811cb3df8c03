package com.bramerel.edit.free.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.banner.adapter.MarqueeItemAdapter;
import app.banner.adapter.BannerViewFactory;
import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class MarqueeView extends FrameLayout {
   public final Lazy marqueeAdapterDelegate;

   public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      this.marqueeAdapterDelegate = LazyKt.lazy(BannerViewFactory.INSTANCE);
      this.init();
   }

   public MarqueeView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
   }

   private final MarqueeItemAdapter getMarqueeAdapter() {
      return (MarqueeItemAdapter)this.marqueeAdapterDelegate.getValue();
   }

   public final void setData(List<Item> items) {
      Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
      this.getMarqueeAdapter().setItems(items);
   }

   // Sets up the horizontally auto-scrolling list
   public final void init() {
      View.inflate(this.getContext(), R.layout.up, this);
      RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.amc);
      Context context = recyclerView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
      MarqueeLayoutManager layoutManager = new MarqueeLayoutManager(context);
      layoutManager.adjustSpeed(25.0F);
      MarqueeItemAdapter adapter = this.getMarqueeAdapter();
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(adapter);
      recyclerView.smoothScrollToPosition(Integer.MAX_VALUE - 1);
   }

   public static final class Item {
      public final String first;
      public final String second;

      public Item(String first, String second) {
         Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
         Intrinsics.checkNotNullParameter(second, StringDecoder.decode(""));
         this.first = first;
         this.second = second;
      }

      public final String getFirst() {
         return this.first;
      }

      public final String getSecond() {
         return this.second;
      }

      public String toString() {
         return StringDecoder.decode("") + this.first + StringDecoder.decode("") + this.second + ')';
      }

      public int hashCode() {
         return this.first.hashCode() * 31 + this.second.hashCode();
      }

      @Override
      public boolean equals(Object other) {
         boolean equal = true;
         if (this == other) {
            return equal;
         } else {
            if (other instanceof Item) {
               Item item = (Item)other;
               if (!Intrinsics.areEqual((Object)this.first, (Object)item.first) || !Intrinsics.areEqual((Object)this.second, (Object)item.second)) {
                  equal = false;
               }

               return equal;
            } else {
               return false;
            }
         }
      }
   }
}
