package app.main.widget.guide;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown beside a guide's target. getType() is the side it sits on (1 left, 2 right,
 * 3 below, 4 above; any other value over the target), getGravity() its alignment along that side
 * (centre, or the right/bottom edges; otherwise the left/top edges), and the offsets shift it by
 * that many dp.
 */
public interface GuideItem {
    /**
     * Gets the overlay's inflater. The returned view is placed by the values below.
     */
    View createView(LayoutInflater inflater);

    int getOffsetX();

    int getOffsetY();

    int getGravity();

    int getType();
}
