/*
 * RecyclerView adapter for guide pages described by LottieSource entries. Binding only stores the
 * source and position on the holder. Views are filled when a holder attaches to the window: the
 * animation view is hidden, and the static image, title and description from the source are shown.
 * On detach the holder cancels any running animation and drops its listeners. selectedPosition is
 * kept by the adapter and handed to the holder on attach.
 */
package app.guide.ui.anim;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import norvenix.RetryLottieView;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.context.core.AppContextHolder;

import app.guide.ui.data.LottieSource;

public final class LottieGuideAdapter extends RecyclerView.Adapter<LottieGuideAdapter.LottieViewHolder> {

    public static final boolean DEBUG = false;
    /**
     * Kept by reference, not copied, and the item count follows its size. Changes made to the list
     * elsewhere therefore also need a notify call.
     */
    public final List<LottieSource> lottieList;

    /**
     * Set from outside through setSelectedPosition and read only on attach.
     */
    public int selectedPosition;

    public LottieGuideAdapter(List<LottieSource> entrys) {
        lottieList = entrys;
    }

    public final int getItemCount() {
        return lottieList.size();
    }

    public LottieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a1x, parent, false);
        return new LottieViewHolder(view);
    }

    public void onBindViewHolder(LottieViewHolder holder, int position) {

        if(DEBUG) Log.e("NewGA->", "onBindViewHolder: position " + position);

        // Records data only. onViewAttachedToWindow, which follows binding for a newly shown item,
        // fills the views.
        holder.bindData(lottieList.get(position), position);
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void onViewAttachedToWindow(LottieViewHolder holder) {
        // 视图重新出现时更新显示内容
        super.onViewAttachedToWindow(holder);

        // Relies on bindData having set the holder's source earlier.
        int pos = holder.updateSelection(selectedPosition);
        if(DEBUG) Log.e("NewGA->", "onViewAttachedToWindow: pos = " + pos );
    }

    @Override
    public void onViewDetachedFromWindow(LottieViewHolder holder) {
        // 视图离开视线范围时释放动画资源
        super.onViewDetachedFromWindow(holder);

        // Returns the last bound position, used only by the debug log.
        int pos = holder.detachAndCancel();
        if(DEBUG) Log.e("NewGA->", "onViewDetachedFromWindow: pos = " + pos);
    }


    public static final class LottieViewHolder extends RecyclerView.ViewHolder {

        public LottieSource lottieSource;
        /**
         * Position at bind time. It can go stale if items move without being rebound.
         */
        public int position;

        public final RetryLottieView lottieView;
        public final ImageView imageView;

        public final TextView titleView;
        public final TextView descView;

        public LottieViewHolder(View view) {
            super(view);

            // findViewById gives null when the layout lacks an id, which is why each view is
            // null-checked below.
            lottieView = view.findViewById(R.id.a9_);
            imageView = view.findViewById(R.id.qu);
            titleView = view.findViewById(com.kwad.sdk.R.id.title);
            descView = view.findViewById(R.id.ls);
        }

        public final int detachAndCancel(){
            //释放资源
            if(isDebug()) Log.e("NewGA->", "detachAndCancel: " + position);
            if (lottieView != null) {
                lottieView.cancelAnimation();
            }
            if (lottieView != null) {
                lottieView.removeAllAnimatorListeners();
            }
            return position;
        }

        public final int updateSelection(int selectedPosition){
            //隐藏动画，显示静态图片和文案

            if (lottieView != null) {
                // GONE also frees the view's layout space, so only the static image shows.
                lottieView.setVisibility(View.GONE);
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                // Throws if lottieSource is still null, that is, if bindData never ran for this
                // holder.
                imageView.setImageResource(lottieSource.getImageResId());
            }
            if (titleView != null) {
               // Strings are resolved through the app-wide context, not the item view's context.
               titleView.setText(AppContextHolder.getContext().getString(lottieSource.getTitleResId()));
            }
            if (descView != null) {
                descView.setText(AppContextHolder.getContext().getString(lottieSource.getDescResId()));
            }
            return position;
        }

        public final void bindData(LottieSource lottieSource, int position) {

            if(isDebug()) Log.e("NewGA->", "bindData: pos = " + position);

            // Stored so that updateSelection can read it on attach.
            this.lottieSource = lottieSource;
            this.position = position;
        }
    }

    public static final boolean isDebug(){
        return DEBUG;
    }

}
