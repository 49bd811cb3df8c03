/*
 * Builds the result panel for the age function by inflating the progress layout and sending
 * free-button taps and seek-bar age picks to the listener held by the base layout. For the "old"
 * or "young" sub-type it also sets a starting age image and reports that age. The listener is only
 * stored through setListener after construction, so that starting age is posted instead of sent at
 * once.
 */
package app.magic.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import norvenix.AgeSeekBar;

import com.normetra.cameraorpcts.R;
import app.ads.callbacks.ViewIds;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class MagicAgeView extends MagicBaseLayout {
    public final String functionType;
    public final String gender;
    public final String subType;

    public MagicAgeView(Context context, String functionType, String str, String gender) {
        super(context,null, 0);
        this.functionType = functionType;
        this.subType = str;
        this.gender = gender;
        LayoutInflater.from(context).inflate(R.layout.layout_result_progress, this);
        // The free button is optional in the layout; without it no click handler is set, and
        // startScaleAnimation at the end returns at once on null.
        TextView freeTV = findViewById(ViewIds.tvFreeView);
        if(freeTV!=null){
            freeTV.setOnClickListener(v -> {
                ResultListener listener = getListener();
                if (listener != null) {
                    listener.onFreeClick();
                }
            });
        }
        AgeSeekBar ageSeekBar = findViewById(ViewIds.view_seek_bar);
        ageSeekBar.setMOptProgressListener(new AgeSeekBar.OptProgressListener() {
            @Override
            public void onAgeSelected(String s) {
                ResultListener listener = getListener();
                if (listener != null) {
                    listener.onAgeChanged(s);
                }
            }
        });
        // areEqual tolerates a null sub-type; null or any value other than "old" or "young" leaves
        // the seek bar as inflated and sends no starting age.
        if (Intrinsics.areEqual(str, "old")) {
            ageSeekBar.updateAgeImage(60, gender);
            // Posted rather than called directly because getListener() is still null inside the
            // constructor, so a direct call would drop the starting age of 60.
            post(() -> {
                ResultListener listener = getListener();
                if (listener != null) {
                    listener.onAgeChanged("60");
                }
            });
        } else if (Intrinsics.areEqual(str, "young")) {
            ageSeekBar.updateAgeImage(10, gender);
            post(() -> {
                ResultListener listener =  getListener();
                if (listener != null) {
                    listener.onAgeChanged("10");
                }
            });
        }

        startScaleAnimation(findViewById(ViewIds.tvFreeView));
    }

    public final String getFunctionType() {
        return this.functionType;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getSubType() {
        return this.subType;
    }

    @Override
    public void setDescription(String desc) {
        // The description text lives inside the header view; if either the header or its text view
        // is missing, the text is dropped without error.
        View vHeader = findViewById(ViewIds.ly_header);
        TextView vDesc = vHeader == null ? null : vHeader.findViewById(ViewIds.tv_desc);
        if (vDesc == null) {
            return;
        }
        vDesc.setText(desc);
    }
}
