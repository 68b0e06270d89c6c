package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Stand-in for Material's TabLayout: each child view is a tab, the first one selected; a click on
 * another tab selects it and tells the listeners.
 */
public class TabLayout extends LinearLayout {
    public static final class Tab {
        private final int position;

        Tab(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            int position = i;
            getChildAt(i).setOnClickListener(v -> {
                // A click on the already selected tab is dropped, while Material's TabLayout
                // reports it as reselected.
                if (position != selected) {
                    selected = position;
                    for (OnTabSelectedListener listener : listeners) {
                        listener.onTabSelected(new Tab(position));
                    }
                }
            });
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }
}
