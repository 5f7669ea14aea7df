package app.wallpaper.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.main.wallpaper.R;
import com.app.main.wallpaper.data.ImageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperImageAdapterTest {
    @Test
    public void bindsCellsAndReportsCardClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The items sit in a growable ArrayList, since Arrays.asList alone is fixed-size.
        WallpaperImageAdapter adapter = new WallpaperImageAdapter(new ArrayList<>(Arrays.asList(
                new ImageItem("sea", "12人在用", "34", 120, 200, "", "file:///none.png"),
                new ImageItem("hill", "5人在用", "6", 140, 180, "file:///hill.png", ""))));
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> clicked.add(position));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // RecyclerView creates and binds holders only on layout, so it is measured and laid out at
        // 400 by 800 by hand.
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 800));
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("hill", ((TextView) second.findViewById(R.id.item_tv_image_text)).getText().toString());
        assertEquals("5人在用", ((TextView) second.findViewById(R.id.item_tv_user_count)).getText().toString());
        assertEquals("6", ((TextView) second.findViewById(R.id.item_tv_zan)).getText().toString());
        View image = second.findViewById(R.id.item_image);
        // The image cell takes its width and height straight from the item, here 140 by 180.
        assertEquals(140, image.getLayoutParams().width);
        assertEquals(180, image.getLayoutParams().height);
        // The loading label shows until the image is ready.
        assertEquals(View.VISIBLE, second.findViewById(R.id.item_tv_loading).getVisibility());

        // A click on the card reaches the child-click listener with the item's position.
        second.findViewById(R.id.item_card_view).performClick();
        assertEquals(Arrays.asList(1), clicked);

        // Once the image is ready the holder's loading label goes away.
        new ImageLoadListener((com.chad.library.adapter.base.viewholder.BaseViewHolder)
                list.getChildViewHolder(second)).onResourceReady(null, null, null, null, true);
        assertEquals(View.INVISIBLE, second.findViewById(R.id.item_tv_loading).getVisibility());
        // A null list counts as empty.
        adapter.setList(null);
        assertEquals(0, adapter.getItemCount());
    }
}
