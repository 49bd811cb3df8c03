/*
 * Provides a panel that lists age options in a RecyclerView and lets the user save the choice. The
 * constructor inflates the layout into this view, creates a TapPositionAdapter wired to a tap
 * handler, and attaches the save button's click handler. Tapping a new position disables the save
 * button, moves the adapter's position, and forwards the option to the listener's onSelect. Only
 * setSaveButtonVisible enables the button again. Saves go to the listener's onSave, and onDetach
 * drops both the listener and the adapter's tap handler.
 */
package app.age.picker.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.normetra.cameraorpcts.R;
import app.ads.callbacks.ViewIds;
import app.avatar.function.AgeOption;
import app.ui.notch.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TapPositionPickerView extends BaseTapView {

    /**
     * Stored at construction and exposed only through getFunctionType; nothing else in this class
     * reads it.
     */
    public final String functionType;

    public TapPositionAdapter tapAdapter = null;

    public TapPositionPickerView( Context context,  String functionType) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        this.functionType = functionType;
        LayoutInflater.from(context).inflate(R.layout.general_tap_position_view, this);
        TapPositionAdapter adapter = new TapPositionAdapter();
        // Handles taps routed through the adapter's item click listener; arguments arrive as a
        // view and a boxed position.
        final class TapClickHandler extends Lambda implements Function2 {

            public TapClickHandler() {
                super(2);
            }

            @Override
            public Object invoke(Object view, Object position) {
                onItemSelected((View) view, ((Number) position).intValue());
                return Unit.INSTANCE;
            }

            /**
             * The view argument must be non-null even though only the position is used.
             */
            public final void onItemSelected(View clicked, int position) {
                Intrinsics.checkNotNullParameter(clicked, "$noName_0");
                TapPositionAdapter currentAdapter = TapPositionPickerView.getTapAdapter(TapPositionPickerView.this);
                Integer selectedIndex = currentAdapter != null ? currentAdapter.getPosition() : null;
                // Only react when a different position than the selected one is tapped.
                if (selectedIndex == null || selectedIndex != position) {
                    currentAdapter = TapPositionPickerView.getTapAdapter(TapPositionPickerView.this);
                    if (currentAdapter != null) {
                        AgeOption sectionBean = null;
                        TextView saveButton = (TextView) TapPositionPickerView.this.findViewById(ViewIds.save_button);
                        if (saveButton != null) {
                            // Stays disabled until setSaveButtonVisible runs, since nothing else
                            // here enables it again.
                            saveButton.setEnabled(false);
                        }

                        // The position is updated before onSelect runs, so a listener that reads
                        // the adapter already sees the new index. If no option exists at that
                        // position, no listener is told.
                        currentAdapter.setPosition(position);
                        sectionBean = currentAdapter.getData(position);
                        if (sectionBean != null) {
                            TapSelectListener listener = TapPositionPickerView.this.getMListener();
                            if (listener != null) {
                                listener.onSelect(sectionBean);
                            }
                        }
                    }
                }

            }
        }
        adapter.setItemClickListener(new TapClickHandler());
        Unit unit = Unit.INSTANCE;
        // The field is assigned after the handler is attached; this works because the handler
        // reads the field at tap time, not at construction.
        tapAdapter = adapter;

        RecyclerView recyclerView = (RecyclerView) this.findViewById(ViewIds.rv_tap_position);
        if (recyclerView != null) {
            recyclerView.setAdapter(tapAdapter);
        }

        TextView textView = (TextView) this.findViewById(ViewIds.save_button);
        if (textView != null) {
            textView.setOnClickListener((v) -> {
                this.onSaveClick(this, v);
            });
        }
    }

    /**
     * The tap handler uses this to read whichever adapter is current when the tap happens.
     */
    public static final TapPositionAdapter getTapAdapter(TapPositionPickerView fragment) {
        return fragment.tapAdapter;
    }

    public static final void onSaveClick(TapPositionPickerView fragment,  View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TapSelectListener listener = fragment.getMListener();
        if (listener != null) {
            listener.onSave();
        }

    }

    public final String getFunctionType() {
        return this.functionType;
    }

    @Override
    public void updateItems(List<AgeOption >data, int selectTapIndex){
        // Without an adapter, the new data and selected index are dropped.
        TapPositionAdapter adapter = tapAdapter;
        if (adapter != null) {
            adapter.setItems(data,selectTapIndex);
        }
    }
    @Override
    public void setSelectTapIndex(int index) {
        TapPositionAdapter adapter = tapAdapter;
        if (adapter != null) {
            adapter.setPosition(index);
        }

    }

    @Override
    public void setSaveButtonVisible(boolean visible) {
        // The button is enabled whether it is shown or hidden; INVISIBLE hides it but keeps its
        // space in the layout.
        TextView saveButton = (TextView) this.findViewById(ViewIds.save_button);
        if (saveButton != null) {
            saveButton.setEnabled(true);
        }

        if (visible) {
            saveButton = (TextView) this.findViewById(ViewIds.save_button);
            if (saveButton != null) {
                saveButton.setVisibility(View.VISIBLE);
            }
        } else {
            saveButton = (TextView) this.findViewById(ViewIds.save_button);
            if (saveButton != null) {
                saveButton.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, taps and saves still run but reach no listener, and the adapter no longer
        // holds the tap handler.
        setMListener(null);
        BaseAdapter<?> adapter = this.tapAdapter;
        if (adapter != null) {
            adapter.setItemClickListener(null);
        }

    }

}
