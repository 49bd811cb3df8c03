package app.main.core.feature.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.normetra.cameraorpcts.R;

import app.analytics.event.EventSender;

/**
 * The cut-out guide: the demo picture the page cuts on first use; a tap closes it. The source says
 * what opened it (the help button, or nothing for the first-run guide) for the show event.
 */
public class HelpDialog extends Dialog {
    public String source;

    public HelpDialog(Context context) {
        super(context);
        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.aw6);
        image.setAdjustViewBounds(true);
        image.setOnClickListener(v -> dismiss());
        setContentView(image);
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void show() {
        super.show();
        EventSender.sendSimpleEvent("cutout_guide_show", source, null);
    }
}
