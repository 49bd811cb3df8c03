package app.puzzle.edit.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPaletteAdapterTest {

    @Test
    public void tappingASwatchReportsItsColorAndSelectsIt() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        ColorPaletteAdapter adapter = new ColorPaletteAdapter(context);
        int[] reported = new int[] {0, -1};
        adapter.setListener((color, position) -> {
            reported[0] = color;
            reported[1] = position;
        });

        ColorPaletteAdapter.ColorViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();

        assertEquals(Color.parseColor(context.getResources().getStringArray(
                app.grid.tile.layout.pattern.PuzzleIds.puzzle_back_colors)[1]), reported[0]);
        assertEquals(1, reported[1]);
        assertEquals(1, adapter.selectedIndex);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.selectedView.getVisibility());
    }
}
