/*
 * Panel that lists the device's photo albums inside a draggable layout. initViews finds the drag
 * layout and creates the display view once. It then forwards drag state and scroll events to the
 * panel's operation listener and starts a load. loadAlbums reads albums on a background thread and
 * hands them to showAlbums on the UI thread, which sets a loading, error, empty or data state. A
 * picked photo is passed on through operation.onMediaPicked.
 */
package app.editor.main.common.ui.panel.photo;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import bolts.Continuation;
import bolts.Task;

import norvenix.DragLayout;
import norvenix.DragViewLayout;
import norvenix.EditDisplayView;

import com.normetra.cameraorpcts.R;

import java.util.List;
import java.util.concurrent.Callable;

import app.grid.tile.layout.pattern.Album;
import app.gallery.model.MediaItem2;
import app.grid.tile.layout.pattern.MediaStoreHelper;
import app.rotate.listener.DrawListener;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import app.photo.adapter.PhotoAdapter;

public class PhotoAlbumPanel extends BasePanel<DrawListener> implements PhotoAdapter.PhotoSelectListener  {

    public DragViewLayout dragViewLayout;
    public Context context;

    /**
     * When false, scroll offsets from the drag layout are dropped; state changes are still
     * forwarded.
     */
    public boolean resumed;
    /**
     * True only until the first initViews call; later calls and pauses reset the drag position
     * instead.
     */
    public boolean firstVisit = true;

    /**
     * Created on the first successful load and reused for later loads, with only its photo list
     * replaced.
     */
    public PhotoAdapter photoAdapter;
    public EditDisplayView editDisplayView;

    @Override
    public void onResume() {
        resumed = true;
        super.onResume();
        // Albums are reloaded on every resume, so photos added while the panel was away appear.
        // initViews must already have run, because loading uses editDisplayView.
        loadAlbums();
    }

    public void refreshDragView() {
        if(dragViewLayout != null) {
            dragViewLayout.resetDragPosition();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        resumed = false;
        if(!firstVisit) {
            dragViewLayout.resetDragPosition();
        }
    }

    /**
     * A null list means the load failed and shows the error state. An empty list shows the empty
     * state, and anything else shows the data.
     */
    public final void showAlbums(List<Album> albums) {
        if(albums==null){
            editDisplayView.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.ERROR);
            return ;
        }

        if (photoAdapter == null){
            // The panel's context must be a FragmentActivity, because its support fragment manager
            // is handed to the display view.
            FragmentActivity fragment = (FragmentActivity)context;
            editDisplayView.setFragmentManager(fragment.getSupportFragmentManager());
            photoAdapter = new PhotoAdapter();
        }
        photoAdapter.setPhotos(albums);
        photoAdapter.setSelectListener(this);
        editDisplayView.setEditDisplayAdapter(photoAdapter);
        if (albums.isEmpty()){
            editDisplayView.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.EMPTY);
        }else{
            editDisplayView.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.DATA);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.np;
    }

    @Override
    public void initViews() {
        dragViewLayout = (DragViewLayout) rootView.findViewById(R.id.n7);
        context = rootView.getContext();
        resumed = true;

        // The display view is built only once, so later initViews calls keep the same view and
        // adapter.
        if(editDisplayView == null) {
            editDisplayView = new EditDisplayView(context);
            dragViewLayout.setDragView(editDisplayView);
            ViewGroup.LayoutParams lp = editDisplayView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            editDisplayView.setLayoutParams(lp);
        }

        dragViewLayout.setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(int state) {
                if(operation!=null){operation.onDrawBegin(state);}
            }

            @Override
            public void onScrolled(int offsetPixels, float offsetPercent, int offsetYtarget) {
                if(!resumed) return;
                if(operation!=null){operation.onDrawUpdate(offsetPixels, offsetPercent, offsetYtarget);}
            }
        });
        // the layout is only refreshed when the view is set up again after the first time
        if(!firstVisit) {
            dragViewLayout.resetDragPosition();
        } else {
            firstVisit = false;
        }
        loadAlbums();
    }

    @Override
    public void onPhotoSelected(MediaItem2 item, int type) {
        // The type argument is not used; only the picked item is forwarded.
        if(operation!=null){operation.onMediaPicked(item);}
    }

    public final void loadAlbums() {
        // The loading state is set on the calling thread before the background query starts.
        editDisplayView.setEditDisplayStatus(EditDisplayView.EditDisplayStatus.LOADING);
        Task.callInBackground(new Callable<List<Album>>() {
                    @Override
                    public List<Album> call() throws Exception {
                        return MediaStoreHelper.getAlbums(context);
                    }
                })
                .continueWith(new Continuation<List<Album>, Object>() {
                    @Override
                    public Object then(Task<List<Album>> task) throws Exception {
                        // An exception thrown while reading albums faults the task, which ends in
                        // the error state instead of reaching the UI thread.
                        if (task.isFaulted()) {
                            showAlbums(null);
                            return null;
                        }
                        showAlbums(task.getResult());
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void setItem(PanelItem item) {
        this.item = item;
    }
}
