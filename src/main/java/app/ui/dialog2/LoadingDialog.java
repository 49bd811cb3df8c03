/*
 * DialogFragment that shows a progress bar under a title taken from the "title" argument, with a
 * second container holding two child views that starts hidden. When the dialog is cancelable,
 * onAttach takes the host activity as the DismissListener. onDetach then tells that listener,
 * unless hideLoading did the removal, because hideLoading sets dismissedByCode first. Both showing
 * and removing commit with state loss allowed.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import norvenix.ProgressBarView;
import norvenix.CheckmarkView;

import com.normetra.cameraorpcts.R;

import app.ui.notch.NotchAwareActivity;

public class LoadingDialog extends DialogFragment {

    public ProgressBarView barView;
    public CheckmarkView paintView;

    /**
     * Stays null if the activity does not implement DismissListener, because the failed cast in
     * onAttach is swallowed.
     */
    public DismissListener dismissListener=null;
    public View firstView;
    public View secondView;
    public FrameLayout container;

    public String title;
    public TextView titleView;
    /**
     * Lets onDetach tell a removal by hideLoading apart from the user cancelling.
     */
    public boolean dismissedByCode = false;

    public LoadingDialog() {
        setCancelable(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Only filled when no listener was set before attach, so a listener assigned to the
            // field beforehand takes priority over the activity.
            if (dismissListener == null && isCancelable()) {
                dismissListener = (DismissListener) activity;
            }
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.a04, parent);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        AnimationSet anim = (AnimationSet) AnimationUtils.loadAnimation(getContext(),R.anim.c7);
        container = view.findViewById(R.id.ar7);
        paintView = view.findViewById(R.id.ar9);
        paintView.setPaintColor(R.color.k4);
        paintView.setLineWidth(2);
        barView = view.findViewById(R.id.afm);
        barView.setBarColor(getContext().getResources().getColor(R.color.k4));
        firstView=container.findViewById(R.id.a9v);
        secondView = container.findViewById(R.id.a9w);
        // The dialog must be created with an arguments Bundle, otherwise this throws. A missing
        // "title" key leaves title null.
        title = getArguments().getString("title");
        titleView = view.findViewById(R.id.b3f);
        titleView.setText(title);
        // Starts in the bar-only state; the container stays hidden until other code shows it.
        showBarOnly();
        return view;
    }

    @Override
    public void onDetach() {
        // Fires only when a cancelable dialog went away by some means other than hideLoading, such
        // as the back key.
        if (!dismissedByCode && isCancelable()) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the dialog exists: touches outside never cancel, although
        // setCancelable(true) still lets the back key cancel.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment itself instead of calling the base show(). An IllegalStateException
        // here is dropped, and the dialog simply does not appear.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }

    public void showBarOnly() {
        barView.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
    }

    public void hideLoading() {
        // Set before the removal, so the onDetach that the removal triggers skips the listener.
        dismissedByCode = true;
        getActivity().getSupportFragmentManager().
                beginTransaction().remove(this).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).commitAllowingStateLoss();
        FragmentActivity activity = getActivity();
        // The host is told after the removal is queued, and only when it is a NotchAwareActivity.
        if (activity != null && activity instanceof NotchAwareActivity) {
            ((NotchAwareActivity) activity).onLoadingDismissed();
        }
    }

    /**
     * Implemented by the host activity to learn that the user, not code, dismissed the dialog.
     */
    public interface DismissListener{
        void onDismiss();
    }



}
