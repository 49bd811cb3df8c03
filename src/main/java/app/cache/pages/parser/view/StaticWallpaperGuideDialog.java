package app.cache.pages.parser.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.cache.pages.parser.ViewIds;
import com.normetra.cameraorpcts.R;
import app.common.util.StringDecoder;
import app.core.util.Preconditions2;

public final class StaticWallpaperGuideDialog extends DialogFragment {
    public final void dismissSafely() {
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Preconditions2.checkParameterNotNull(inflater, StringDecoder.decode(""));



        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setPadding(0, 0, 0, 0);

                WindowManager.LayoutParams attributes =
                        window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.gravity = Gravity.CENTER;

                window.setDimAmount(0f);              // 不要蒙版
                window.setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT)
                );
            }

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }

        return inflater.inflate(
                R.layout.dialog_static_wallpaper_guide,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Preconditions2.checkParameterNotNull(view,StringDecoder.decode("") );
        super.onViewCreated(view, savedInstanceState);

        CommonSharedPrefs.putBoolean(
                StringDecoder.decode(""),
                getContext(),
                StringDecoder.decode(""),
                true
        );

        // 主内容点击 → 关闭
        View rootView = getView();
        ((ConstraintLayout) (rootView == null ? null : rootView.findViewById(ViewIds.cl_root_view)))
                .setOnClickListener(v -> onDismissClick(this, v));
    }

    public void show(@NonNull FragmentManager fragmentManager, @Nullable String str) {
        Preconditions2.checkParameterNotNull(fragmentManager, StringDecoder.decode(""));

        try {
            super.show(fragmentManager, str);
        } catch (Exception e) {

        }
    }

    public final void showIn(@NonNull FragmentActivity fragmentActivity) {
        Preconditions2.checkParameterNotNull(fragmentActivity, StringDecoder.decode(""));

        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        Preconditions2.checkExpressionNotNull(supportFragmentManager, StringDecoder.decode(""));
        show(supportFragmentManager, StringDecoder.decode(""));
    }

    public static final void onDismissClick(StaticWallpaperGuideDialog wallpaperStaticLoader, View view) {
        Preconditions2.checkParameterNotNull(wallpaperStaticLoader, StringDecoder.decode(""));
        wallpaperStaticLoader.dismissSafely();
    }
}
