package app2.widget.dialog.bottom.menu;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * A white menu sheet at the bottom of the screen: an optional title over one row per option. A tap on
 * a row hands the sheet and the row's index to that option's listener.
 */
public class MenuBottomSheetWhite extends Dialog {

    public final LinearLayout content;

    public MenuBottomSheetWhite(@NonNull Activity activity) {
        super(activity);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    public static class MenuBottomSheetWhiteBuilder {
        public final Activity activity;
        public final List<CharSequence> options = new ArrayList<>();
        public final List<DialogInterface.OnClickListener> listeners = new ArrayList<>();
        public CharSequence title;

        public MenuBottomSheetWhiteBuilder(@NonNull Activity activity) {
            this.activity = activity;
        }

        public MenuBottomSheetWhiteBuilder addOption(CharSequence option, DialogInterface.OnClickListener listener) {
            options.add(option);
            listeners.add(listener);
            return this;
        }

        public MenuBottomSheetWhiteBuilder setTitle(@StringRes int titleRes) {
            this.title = activity.getString(titleRes);
            return this;
        }

        public MenuBottomSheetWhite create() {
            final MenuBottomSheetWhite sheet = new MenuBottomSheetWhite(activity);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    activity.getResources().getDisplayMetrics());
            if (title != null) {
                TextView titleView = new TextView(activity);
                titleView.setText(title);
                titleView.setTextColor(Color.GRAY);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(padding, padding, padding, padding);
                sheet.content.addView(titleView);
            }
            for (int i = 0; i < options.size(); i++) {
                final int index = i;
                final DialogInterface.OnClickListener listener = listeners.get(i);
                TextView row = new TextView(activity);
                row.setText(options.get(i));
                row.setTextColor(Color.BLACK);
                row.setGravity(Gravity.CENTER);
                row.setPadding(padding, padding, padding, padding);
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(sheet, index);
                    }
                });
                sheet.content.addView(row);
            }
            return sheet;
        }
    }
}
