package app.common.core.base.photo.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail dialog of a gallery picture: one line per entry of the list it is given (the
 * picture's details) and a button that closes it, telling the click listener first.
 */
public class ChoiceDialog extends Dialog {

    public final List<String> lines;
    public View.OnClickListener clickListener;

    public ChoiceDialog(Context context, ArrayList<String> lines, int themeResId) {
        super(context, themeResId);
        this.lines = lines;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        for (String line : lines) {
            TextView text = new TextView(getContext());
            text.setText(line);
            root.addView(text);
        }
        Button button = new Button(getContext());
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            dismiss();
        });
        root.addView(button);
        setContentView(root);
    }
}
