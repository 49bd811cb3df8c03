/*
 * Shows one media item in a zoomable image view, read from the arguments that newInstance stores.
 * The host must implement ClickListener, and single taps are forwarded to it until detach. Alpha
 * changes reported by the image view are mirrored as a translucent black background. When the
 * transform-out finishes, the activity is sent a back press. Remote URLs load through Glide with a
 * thumbnail and a progress spinner; local files load at a size from ImageUtils.getFitSize.
 */
package app.album.media;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bramerel.edit.gallery.widget.SmoothImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import com.normetra.cameraorpcts.R;
import album.ViewIds;
import app.image.gallery.view.contract.ClickListener;
import app.gallery.model.MediaItem2;
import app.album.image.ImageUtils;

public class PreviewFragment extends Fragment {

    public ClickListener clickListener;
    /**
     * Assigned in onViewCreated. It stays null before that, or when no item was supplied.
     */
    public ProgressBar progressBar;


    /**
     * Static accessor used by the Glide target callbacks below.
     */
    public static ProgressBar getProgressBar(PreviewFragment fragment) {
        return fragment.progressBar;
    }

    public static PreviewFragment newInstance(MediaItem2 item) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in onViewCreated.
        args.putSerializable("args_item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails fast on attach when the host cannot receive taps.
        if (!(context instanceof ClickListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        clickListener = (ClickListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview_item, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that taps arriving after detach are dropped by the null check in the tap
        // listener.
        clickListener = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments or an item, the view stays empty and no listeners are installed.
        if (getArguments() == null) {
            return;
        }
        final MediaItem2 item = (MediaItem2) getArguments().getSerializable("args_item");
        if (item == null) {
            return;
        }

        final FrameLayout layout = view.findViewById(ViewIds.fl_root_view);
        final SmoothImageView imageView = view.findViewById(ViewIds.image_view);
        progressBar = view.findViewById(ViewIds.pb_loading);

        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        imageView.setAlphaChangeListener(alpha -> {
            // Alpha arrives on a 0..255 scale and is normalized before conversion; for example,
            // 255 becomes 1.0, giving an opaque black background.
            view.setBackgroundColor(calcBackgroundColor(alpha / 255.0f));
            layout.setBackgroundColor(calcBackgroundColor(alpha / 255.0f));
        });

        imageView.setSingleTapListener(() -> {
            if (clickListener != null) {
                clickListener.onClick();
            }
        });

        imageView.setTransformOutListener(() -> {
            try {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // overridePendingTransition(0, 0) turns off the activity's transition
                    // animation. Any exception is only printed.
                    activity.onBackPressed();
                    activity.overridePendingTransition(0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // a picture of the device has no url: its file is shown
        String url = item.url != null ? item.url : item.path;
        if (url == null) {
            return;
        }

        RequestOptions requestOptions;
        // The prefix test also matches https. Remote images are sized to the item's own width and
        // height and cached on disk as the transformed resource. Local files use the fitted size
        // and the default cache.
        if (url.startsWith("http")) {
            requestOptions = new RequestOptions().override(item.getWidth(), item.getHeight()).priority(Priority.HIGH).fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        } else {
            Point result = ImageUtils.getFitSize(url, getActivity());
            requestOptions = new RequestOptions().override(result.x, result.y).priority(Priority.HIGH).fitCenter();
        }

        // Remote loads go through a custom target so the spinner can follow the load state and the
        // thumbnail can fill the view until the full image arrives. They are bound to this page, so
        // they are cleared when the page is destroyed.
        if (url.startsWith("http")) {
            Glide.with(this).load(url).apply(requestOptions).into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // Hides the spinner on failure; a thumbnail that already loaded stays visible.
                    getProgressBar(PreviewFragment.this).setVisibility(View.GONE);
                }

                @Override
                public void onLoadStarted(@Nullable Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    getProgressBar(PreviewFragment.this).setVisibility(View.VISIBLE);
                    // Show the thumbnail while the full image loads
                    Glide.with(PreviewFragment.this).load(item.getThumbnailUrl()).into(imageView);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    getProgressBar(PreviewFragment.this).setVisibility(View.GONE);
                    // The finished drawable goes through Glide again with the same options,
                    // replacing the thumbnail in the view.
                    Glide.with(PreviewFragment.this).load(resource).apply(requestOptions).into(imageView);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            // Local loads are tied to the view's context rather than to this fragment, and they
            // show no spinner.
            Glide.with(view.getContext()).load(url).apply(requestOptions).into(imageView);
        }
    }

    public void resetImage() {
        // Does nothing before the view exists or after it is destroyed; otherwise it restores the
        // initial zoom and position.
        if(getView() != null) {
            ImageViewTouch imageView = getView().findViewById(ViewIds.image_view);
            imageView.resetDisplay();
        }
    }

    // Black with the given alpha (0..1) in the alpha channel
    public final int calcBackgroundColor(float alpha) {
        // Clamps to 0..255, then shifts into the top byte and leaves RGB at zero. For example, 0.5
        // gives (int) 127.5 = 127, so 0x7F000000; 1.5 clamps to 255, giving 0xFF000000.
        return Math.min(255, Math.max(0, (int) ((alpha) * 255))) << 24;
    }
}
