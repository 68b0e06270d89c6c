package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** Stand-in for Material's Chip: a check box that toggles only while checkable. */
public final class Chip extends CheckBox {
    private boolean checkable = true;

    public Chip(Context context, AttributeSet attrs) {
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
