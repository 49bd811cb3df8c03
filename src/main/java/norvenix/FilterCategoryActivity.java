package norvenix;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.filter.camera.base.mvp.BaseView;

import java.util.List;

import app.filter2.FilterGroup;
import app.home.listener.TemplateListener;
import app.ui.category.FilterCategoryListPresenter;

/**
 * The screen of the link route "filter_category_list" ({@code app.route.RouteMap}): the camera
 * filter categories that {@link FilterCategoryListPresenter} loads (from the filter cache, which
 * asks the server when it is empty or old), one row with its name each.
 */
public final class FilterCategoryActivity extends AppCompatActivity implements BaseView, TemplateListener {

    private final FilterCategoryListPresenter presenter = new FilterCategoryListPresenter();
    private ArrayAdapter<String> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        categories = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(categories);
        setContentView(list);
        // The presenter base holds its screen through detach (as BaseActivity.addOverlay binds).
        presenter.detach(this);
        presenter.loadCategoryData(false);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onGroupsLoaded(List<FilterGroup> groups) {
        categories.clear();
        for (FilterGroup group : groups) {
            categories.add(group.getName());
        }
    }

    @Override
    public void showAd() {
    }

    @Override
    public void closeAd() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void setMessage(String text) {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
