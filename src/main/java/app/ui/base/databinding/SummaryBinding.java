package app.ui.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.widget.BiTileLayout;

/** Base binding of layout open_fragment_summary; views in the generator's (id) order. */
public abstract class SummaryBinding extends ViewDataBinding {
    public final ImageButton close;
    public final ConstraintLayout content;
    public final ImageView headerPic;
    public final BiTileLayout info1;
    public final BiTileLayout info2;
    public final BiTileLayout info3;
    public final View infoDivider1;
    public final View infoDivider2;
    public final Button next;
    public final TextView subTitle;
    public final TextView title;

    /**
     * Parameters follow the field order. Callers that swap two views of one type, such as info1
     * and info2 or subTitle and title, still compile but bind the wrong view.
     */
    protected SummaryBinding(Object bindingComponent, View root, int localFieldCount, ImageButton close,
                             ConstraintLayout content, ImageView headerPic, BiTileLayout info1,
                             BiTileLayout info2, BiTileLayout info3, View infoDivider1, View infoDivider2,
                             Button next, TextView subTitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.content = content;
        this.headerPic = headerPic;
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.infoDivider1 = infoDivider1;
        this.infoDivider2 = infoDivider2;
        this.next = next;
        this.subTitle = subTitle;
        this.title = title;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false for every id tells the caller that no variable was set.
        return false;
    }
}
