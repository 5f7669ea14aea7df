package app.camera.ui.decoration;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpaceItemDecorationTest {
    @Test
    public void columnsShareTheGapAndEachItemGetsItBelow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // Two columns, so the two items sit side by side in the first row.
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.addItemDecoration(new SpaceItemDecoration(16));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(view) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            public int getItemCount() {
                return 2;
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 400));
        // Measuring and laying out by hand places the children without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 400);
        // 16 dp at the default density (1.0): each 150 px column gives 8 px to the gap between
        // them, and 16 px of each 50 px item is its bottom space.
        assertEquals(new Rect(0, 0, 142, 34), bounds(list.getChildAt(0)));
        // The second column starts at 150 + 8 = 158 and keeps its full right edge at 300. Its
        // height is also 50 - 16 = 34.
        assertEquals(new Rect(158, 0, 300, 34), bounds(list.getChildAt(1)));
    }

    private static Rect bounds(View view) {
        // These coordinates are relative to the list, not to the screen.
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
