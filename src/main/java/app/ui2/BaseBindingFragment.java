/*
 * Base fragment that asks the subclass for a view binding in onCreateView, hands it to initViews
 * once the view exists, and clears it in onDestroyView. getBinding works only between those two
 * callbacks, so the binding never outlives the fragment's current view.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {

    @Nullable
    public T binding;

    @NonNull
    public abstract T inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @NonNull
    public T getBinding() {
        // Throws NullPointerException before onCreateView or after onDestroyView, when binding is
        // null.
        return Objects.requireNonNull(binding);
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    public abstract void initViews(@NonNull T binding, @Nullable Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(getBinding(), savedInstanceState);
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Cleared before calling super because the fragment object can outlive its view, and
        // keeping the binding would hold on to the old view tree.
        binding = null;
        super.onDestroyView();
    }
}
