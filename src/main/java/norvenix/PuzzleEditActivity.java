package norvenix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import app.gallery.model.MediaItem2;
import app.imaging.bitmap.DensityUtils;
import app.grid.tile.layout.pattern.ImageTaskCallback;
import app.grid.tile.layout.pattern.ItemFactory;
import app.grid.tile.layout.pattern.ListenerRegistry;
import app.grid.tile.layout.pattern.PuzzleAdapter;
import app.grid.tile.layout.pattern.SpacingDecoration;
import app.puzzle.ui.piece.ShareItem;
import app.ui.notch.NotchAwareActivity;

/**
 * The collage editor. The pickers ({@link PuzzleActivity}, {@link PuzzleActivityV2}) and the link
 * picker's callback start it with the picked paths ("photo_path"), their count ("piece_size"), the
 * layout family ("type": 0 slanted, 1 straight) and the variant ("theme_id"), as
 * {@link ItemFactory#create} takes them. The photos fill the layout's pieces in order, reused in
 * turn when the layout has more pieces than photos; the strip below offers every layout for that
 * many photos.
 */
public class PuzzleEditActivity extends NotchAwareActivity {

    public PuzzleCell puzzleView;
    public RecyclerView layoutList;
    public PuzzleAdapter layoutAdapter;
    public ShareItem template;
    public final List<Bitmap> bitmaps = new ArrayList<>();
    public ArrayList<String> paths;
    public String versionTag;
    public String formSource;
    public TextView saveView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paths = getIntent().getStringArrayListExtra("photo_path");
        if (paths == null) {
            paths = pickedPaths();
        }
        if (paths == null || paths.isEmpty()) {
            finish();
            return;
        }
        formSource = getIntent().getStringExtra("form_source");
        versionTag = getIntent().getStringExtra("version");
        int type = getIntent().getIntExtra("type", 1);
        int pieceSize = getIntent().getIntExtra("piece_size", paths.size());
        int themeId = getIntent().getIntExtra("theme_id", 0);
        template = ItemFactory.create(type, pieceSize, themeId);

        int width = getResources().getDisplayMetrics().widthPixels;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // the save sits at the top bar's end, 48dp square at least
        int bar = DensityUtils.dp(this, 48);
        saveView = new TextView(this);
        saveView.setText("\u2713");
        saveView.setGravity(Gravity.CENTER);
        saveView.setMinWidth(bar);
        saveView.setOnClickListener(v -> save());
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, bar);
        saveParams.gravity = Gravity.END;
        root.addView(saveView, saveParams);
        puzzleView = new PuzzleCell(this);
        puzzleView.setNeedDrawLine(false);
        puzzleView.setNeedDrawOuterLine(false);
        puzzleView.setPuzzleLayout(template);
        root.addView(puzzleView, new LinearLayout.LayoutParams(width, width));
        layoutList = new RecyclerView(this);
        layoutList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        layoutList.addItemDecoration(new SpacingDecoration(this));
        layoutAdapter = new PuzzleAdapter();
        layoutAdapter.setOnPieceClickListener(new PuzzleAdapter.OnPieceClickListener() {
            @Override
            public void onPieceClick(ShareItem item, int index) {
                selectLayout(item);
            }
        });
        layoutList.setAdapter(layoutAdapter);
        root.addView(layoutList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        loadBitmaps(width);
    }

    /**
     * Decodes every path into its slot; once all have arrived, {@link PuzzleBitmapTarget} fills the collage in
     * pick order and hands them on to {@link #applyBitmaps}.
     */
    public void loadBitmaps(int size) {
        final Bitmap[] slots = new Bitmap[paths.size()];
        final AtomicReference<Integer> loaded = new AtomicReference<>(0);
        for (int i = 0; i < paths.size(); i++) {
            Glide.with(this)
                    .asBitmap()
                    .load(paths.get(i))
                    .override(size, size)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(new PuzzleBitmapTarget(slots, i, loaded, slots.length, this));
        }
    }

    /**
     * Draws the collage as shown and saves it through the save callback the app registers at start
     * ({@link ListenerRegistry}): into the gallery, with a cached copy, and on to the complete page
     * with the number of pictures. Returns the saved path, or null when nothing could be saved.
     */
    public String save() {
        ImageTaskCallback callback = ListenerRegistry.getImageTaskCallback();
        if (callback == null || bitmaps.isEmpty() || puzzleView.getWidth() == 0 || puzzleView.getHeight() == 0) {
            return null;
        }
        Bitmap collage = Bitmap.createBitmap(puzzleView.getWidth(), puzzleView.getHeight(), Bitmap.Config.ARGB_8888);
        puzzleView.draw(new Canvas(collage));
        String path = callback.saveToGallery(collage);
        String cached = callback.saveToCache(collage);
        if (path != null) {
            callback.exportImageWithTag(this, null, paths.size(), path, cached, formSource);
        }
        return path;
    }

    /**
     * The link picker's callback puts the paths under keys that read back as one, so they are
     * taken from the selection of the picker that handed them on (registered while it is open).
     */
    public static ArrayList<String> pickedPaths() {
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        if (selector == null) {
            return null;
        }
        ArrayList<String> picked = new ArrayList<>();
        for (MediaItem2 item : selector.getSelectedPictures()) {
            picked.add(item.path);
        }
        return picked;
    }

    public void applyBitmaps(List<Bitmap> list) {
        bitmaps.clear();
        bitmaps.addAll(list);
        layoutAdapter.setData(ItemFactory.getAll(bitmaps.size()), bitmaps);
    }

    /** Another layout from the strip takes the same photos. */
    public void selectLayout(ShareItem item) {
        template = item;
        puzzleView.setPuzzleLayout(item);
        fillPieces();
    }

    public void fillPieces() {
        if (bitmaps.isEmpty()) {
            return;
        }
        for (int i = 0; i < template.getCount(); i++) {
            puzzleView.addBitmap(bitmaps.get(i % bitmaps.size()));
        }
    }
}
