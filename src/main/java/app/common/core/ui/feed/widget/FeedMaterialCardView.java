/*
 * Renders one material item as a card. The constructor stores the context and calls initViews,
 * which inflates the layout and caches child views. bind then copies a MaterialBean into the
 * author row, banner, like state, category tag and paid badge, and picks the bottom padding from
 * what ended up visible. bindBanner sizes the banner with a ConstraintLayout dimension ratio and
 * loads it through Glide, whose listener switches the scale type when the load ends. Clicks on the
 * author row, banner container and like button all reach onClick, which reports only the stored
 * position, 0 until setPosition is called.
 */
package app.common.core.ui.feed.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.content.square.Author;
import app.common.util.ImageLoader;
import com.normetra.cameraorpcts.R;
import app.res.drawable3.ViewIds;
import app.ui.likes.LikeCountFormatter;
import app.imaging.bitmap.DensityUtils;
import app.content.material.MaterialBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FeedMaterialCardView extends ConstraintLayout implements View.OnClickListener {

   public MaterialBean materialBean;
   public ViewGroup bannerContainer;
   public ImageView bannerView;
   public View authorContainer;
   public ImageView authorPhoto;
   public TextView authorName;
   public ImageView likeButton;
   public TextView likeUserTimes;
   public View likeLayout;
   public TextView classicKeyword;
   public View needBuyTip;
   /**
    * Bottom paddings in pixels, converted from 12dp and 16dp in initViews; bind uses the larger
    * one when the author row or tag is shown.
    */
   public int paddingSmall;
   public int paddingLarge;
   public Context context;

   public int position;

   /**
    * Invoked from onClick with the boxed position; while it is null, clicks do nothing.
    */
   public Function1 positionClickListener;

   public void setFromSource(String fromSource) {
   }

   public void setContainer(String container) {
   }

   /**
    * Assigned in the constructor before initViews runs, so it exists before any bindBanner call
    * passes it to Glide.
    */
   public RequestListener<Drawable> bannerListener;

   public FeedMaterialCardView(@NonNull Context context) {
      this(context, (AttributeSet) null);
   }

   /**
    * The clicked view is ignored, so the author row, banner and like button cannot be told apart
    * by the listener.
    */
   public void onClick(View v) {
      Function1<Integer, Unit> positionClickListener = this.positionClickListener;
      if (positionClickListener != null) {
         positionClickListener.invoke(this.position);
      }
   }

   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
   }

   /**
    * A null or empty ratio leaves the layout untouched. The cast requires bannerContainer to sit
    * in a ConstraintLayout. Re-setting the params makes the new dimensionRatio take effect, and
    * its leading "h," tells ConstraintLayout to derive the height from the width.
    */
   public void setBannerRatio(@Nullable String ratioStr) {
      if (!TextUtils.isEmpty(ratioStr)) {
         LayoutParams attr = (LayoutParams) this.bannerContainer.getLayoutParams();
         attr.dimensionRatio = ratioStr;
         this.bannerContainer.setLayoutParams(attr);
      }
   }

   public void setPosition(int position) {
      this.position = position;
   }

   public void setPositionClickListener(Function1 listener) {
      this.positionClickListener = listener;
   }

   /**
    * A null bean is ignored, leaving whatever was bound before on screen.
    */
   public void bind(@Nullable MaterialBean bean) {
      if (bean != null) {
         this.materialBean = bean;
         Author author = bean.getAuthor();
         // The author row is shown only for a non-null author whose isValid is true; the same
         // placeholder covers both loading and a failed avatar load.
         if (author != null && author.isValid()) {
            this.authorContainer.setVisibility(View.VISIBLE);
            TextView name = this.authorName;
            name.setText(author.name);
            Glide.with(this.authorPhoto)
                  .load(ImageLoader.toWebpUrl(author.headPortrait))
                  .placeholder(R.drawable.profile_photo_place_holder)
                  .error(R.drawable.profile_photo_place_holder)
                  .dontAnimate()
                  .into(this.authorPhoto);
         } else {
            // The text is cleared as well as hidden, so the previous author's name is not left in
            // the view.
            this.authorName.setText("");
            this.authorContainer.setVisibility(View.GONE);
         }

         // Despite its name this holds the image URL: the banner URL when non-empty, otherwise
         // previewUrl.
         String ratio = !TextUtils.isEmpty(bean.getBannerUrl()) ? bean.getBannerUrl() : bean.previewUrl;
         this.bindBanner(ratio, bean.getWhRatio());
         this.bindLike(this.materialBean);
         if (!TextUtils.isEmpty(bean.classifyTwoName)) {
            TextView classicKeyword = this.classicKeyword;
            // The tag_flag string resource is formatted with classifyTwoName as its single
            // argument.
            String string = this.getResources().getString(R.string.tag_flag, new Object[]{bean.classifyTwoName});
            classicKeyword.setText((CharSequence) string);
            this.classicKeyword.setVisibility(View.VISIBLE);
         } else {
            this.classicKeyword.setVisibility(View.GONE);
         }

         // This must follow the visibility updates above because it reads them. The right padding
         // is set to the left value, keeping the sides symmetric, and only the bottom changes:
         // 16dp with an author row or tag, 12dp without.
         if (this.authorContainer.getVisibility() == View.VISIBLE || this.classicKeyword.getVisibility() == View.VISIBLE) {
            this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingLeft(), this.paddingLarge);
         } else {
            this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingLeft(), this.paddingSmall);
         }

         // The paid badge appears only for a price above 0; zero or negative hides it.
         if (this.materialBean.getPrice() > 0) {
            this.needBuyTip.setVisibility(View.VISIBLE);
         } else {
            this.needBuyTip.setVisibility(View.GONE);
         }

      }
   }

   /**
    * The like button's selected state mirrors isILike. The text comes from formatting
    * getCreateTime and is hidden when that value is 0 or less. A null bean changes nothing.
    */
   public void bindLike(@Nullable MaterialBean bean) {
      if (bean != null) {
         this.likeButton.setSelected(bean.isILike());
         if (bean.getCreateTime() > 0L) {
            TextView likeTimes = this.likeUserTimes;
            String format = LikeCountFormatter.formatLikeTimes(bean.getCreateTime());
            likeTimes.setText((CharSequence) format);
            this.likeUserTimes.setVisibility(View.VISIBLE);
         } else {
            this.likeUserTimes.setVisibility(View.GONE);
         }

      }
   }

   /**
    * Maps ratio to a dimensionRatio string. For example, 1.5 gives "h,1.5:1". Values from above 0
    * up to 0.5 clamp to "h,1:2", so 0.3 yields a 1:2 banner. Zero or negative gives a square
    * "h,1:1". A whole value such as 2.0 concatenates as "h,2.0:1".
    */
   public final void bindBanner(String url, double ratio) {
      if (ratio > 0.0D) {
         if (ratio > 0.5D) {
            this.setBannerRatio("h," + ratio + ":1");
         } else {
            this.setBannerRatio("h,1:2");
         }
      } else {
         this.setBannerRatio("h,1:1");
      }

      // CENTER_INSIDE keeps the placeholder uncropped while loading. The listener switches to
      // CENTER_CROP on success and back to CENTER_INSIDE on failure.
      this.bannerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

      Context context = this.context;
      // DiskCacheStrategy.DATA caches the fetched source data. The placeholder drawable doubles as
      // the error image.
      RequestBuilder<Drawable> request = Glide.with(context)
            .load(ImageLoader.toWebpUrl(url)).diskCacheStrategy(DiskCacheStrategy.DATA)
            .listener(this.bannerListener).placeholder(R.drawable.a_logo_app_placeholder_icon_cut_detail)
            .error(R.drawable.a_logo_app_placeholder_icon_cut_detail);

      request.into(this.bannerView);

   }

   /**
    * Every view field is null until this runs, so it must precede any bind call. Sides get 6dp
    * padding and top and bottom get 0, though bind later replaces the bottom. The two findViewById
    * listeners target the same views cached as authorContainer and bannerContainer.
    */
   public final void initViews() {
      LayoutInflater.from(this.context).inflate(R.layout.feed_material_card_view, this);
      int padding = DensityUtils.dpToPx(this.context, 6.0F);
      this.setPadding(padding, 0, padding, 0);
      this.authorContainer = this.findViewById(ViewIds.author_container);
      this.authorPhoto = (ImageView) this.findViewById(ViewIds.author_photo);
      this.authorName = (TextView) this.findViewById(ViewIds.author_name);
      this.bannerContainer = (ViewGroup) this.findViewById(ViewIds.material_banner_container_view);
      this.bannerView = (ImageView) this.findViewById(ViewIds.material_banner_view);
      this.likeButton = (ImageView) this.findViewById(ViewIds.like_btn);
      this.likeUserTimes = (TextView) this.findViewById(ViewIds.like_user_times);
      this.likeLayout = this.findViewById(ViewIds.like_layout_container);
      this.classicKeyword = (TextView) this.findViewById(ViewIds.classic_keyword);
      this.needBuyTip = this.findViewById(ViewIds.iv_need_buy_tip);
      this.findViewById(ViewIds.author_container).setOnClickListener(this);
      this.findViewById(ViewIds.material_banner_container_view).setOnClickListener(this);
      this.likeButton.setOnClickListener(this);
      this.paddingSmall = DensityUtils.dpToPx(this.context, 12.0F);
      this.paddingLarge = DensityUtils.dpToPx(this.context, 16.0F);
   }

   /**
    * context is stored before initViews because initViews inflates the layout and converts dp
    * values with this.context.
    */
   public FeedMaterialCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      this.bannerListener = new RequestListener<Drawable>() {
         public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
            // Returning false in both callbacks lets Glide still place the error or loaded
            // drawable into the view itself.
            FeedMaterialCardView.getBannerView(FeedMaterialCardView.this).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            return false;
         }

         public boolean onResourceReady(@Nullable Drawable resource, @Nullable Object model, @Nullable Target<Drawable> target, @Nullable DataSource dataSource, boolean isFirstResource) {
            // Clears the placeholder before switching to CENTER_CROP; Glide then sets the loaded
            // drawable because the callback returns false.
            FeedMaterialCardView.getBannerView(FeedMaterialCardView.this).setImageDrawable((Drawable)null);
            FeedMaterialCardView.getBannerView(FeedMaterialCardView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
            return false;
         }
      };
      this.context = context;
      this.initViews();
   }

   /**
    * Static accessor that the anonymous listener uses to reach bannerView.
    */
   public static ImageView getBannerView(FeedMaterialCardView view) {
      return view.bannerView;
   }
}
