package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** Stand-in for Material's Chip: a check box that toggles only while checkable. */
public final class WeekDayChip extends CheckBox {
    private boolean checkable = true;

    public WeekDayChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public void toggle() {
        if (checkable) {
            super.toggle();
        }
    }
}
