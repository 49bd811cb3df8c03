package com.bramerel.edit.free.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.image.target.ConfigRepository;
import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MarqueeLayout extends FrameLayout {
   public MarqueeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
      this.init();
   }

   public MarqueeLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
      Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
   }

   // Splits the items into two rows: the first chunk goes to the top marquee, the second to the bottom one
   private final void setDataToMarquee(List<MarqueeView.Item> items) {
      boolean isEmpty;
      check: {
         if (items != null) {
            Collection<MarqueeView.Item> collection = items;
            if (!collection.isEmpty()) {
               isEmpty = false;
               break check;
            }
         }

         isEmpty = true;
      }

      if (!isEmpty) {
         int group = 2;
         Iterable<List<MarqueeView.Item>> chunks = this.chunk(items, Math.max(1, (items.size() + group - 1) / group));
         int nextIndex = 0;
         Iterator<List<MarqueeView.Item>> iterator = chunks.iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            int index = nextIndex++;
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
            }

            List<MarqueeView.Item> item = (List<MarqueeView.Item>)element;
            if (index == 0) {
               ((MarqueeView)this.findViewById(com.filter.camera.lite.R.id.marquee_top)).setData(item);
            }

            if (index == 1) {
               ((MarqueeView)this.findViewById(com.filter.camera.lite.R.id.marquee_bottom)).setData(item);
            }
         }
      }

   }

   // Splits the list into consecutive sublists of at most size items each
   public final List<List<MarqueeView.Item>> chunk(List<MarqueeView.Item> list, int size) {
      Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
      int listSize = list.size();
      int count = (listSize + size - 1) / size;
      List<List<MarqueeView.Item>> chunks = new ArrayList<>(count);
      if (count > 0) {
         int index = 0;
         while (true) {
            int next = index + 1;
            int from = index * size;
            int to = next * size;
            if (to >= listSize) {
               to = listSize;
            }
            chunks.add(list.subList(from, to));
            if (next >= count) {
               return chunks;
            }
            index = next;
         }
      }

      return chunks;
   }

   public final void init() {
      View.inflate(this.getContext(), R.layout.uq, this);
      ConfigRepository.INSTANCE.load();
      List<MarqueeView.Item> list = ConfigRepository.INSTANCE.getItems();
      if (!list.isEmpty()) {
         this.setDataToMarquee(list);
      } else {
         this.setVisibility(View.GONE);
      }

   }
}
