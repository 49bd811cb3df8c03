package app.common.core.module.saved.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.normetra.cameraorpcts.R;

/** Shows the saved picture ("image_path" argument) large; a tap closes it. */
public final class AdLoader extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.complete_zoom_dialog, container, false);
        ImageView image = view.findViewById(R.id.iv_zoom_image);
        Bundle args = getArguments();
        Glide.with(image).load(args == null ? null : args.getString("image_path")).into(image);
        view.setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
