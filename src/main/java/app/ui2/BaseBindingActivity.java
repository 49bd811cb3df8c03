/*
 * Base activity that asks the subclass for a view binding, makes that binding's root the content
 * view and passes it to initViews, all inside onCreate. It also fixes screen-size adaptation to a
 * 360 dp design width measured across the screen.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseBindingActivity<T extends ViewBinding> extends AppCompatActivity implements CustomAdapt {

    /**
     * Null until onCreate assigns it, so getBinding throws NullPointerException if it is called
     * before then.
     */
    public T binding;

    @NonNull
    public abstract T inflateBinding(@NonNull LayoutInflater inflater);

    @NonNull
    public T getBinding() {
        return Objects.requireNonNull(binding);
    }


    public void onPreCreate(@Nullable Bundle savedInstanceState) {

    }

    public abstract void initViews(@NonNull T binding, @Nullable Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclasses can act before the base activity does its own
        // creation work.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews(binding, savedInstanceState);
    }

    @Override
    public final float getSizeInDp() {
        return 360;
    }

    @Override
    public final boolean isBaseOnWidth() {
        return true;
    }
}
