package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompat's ToolbarActionBar: shows the title and the options menu on the toolbar;
 * menu items go to the activity, the navigation button to onSupportNavigateUp.
 */
public final class ToolbarActionBar extends ActionBar {
    private final Toolbar toolbar;
    public final Runnable menuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, WindowCallbackWrapper callback) {
        this.toolbar = toolbar;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> callback.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
        // The button calls onSupportNavigateUp directly; AppCompat sends it as an
        // android.R.id.home item through onMenuItemSelected first.
        toolbar.setNavigationOnClickListener(v -> callback.activity.onSupportNavigateUp());
        menuCallback = () -> {
            Menu menu = toolbar.getMenu();
            menu.clear();
            callback.activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        };
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        toolbar.setTitle(resId);
    }

    @Override
    public void setHomeAsUpIndicator(Drawable icon) {
        toolbar.setNavigationIcon(icon);
    }

    @Override
    public void release() {
        toolbar.setOnMenuItemClickListener(null);
    }
}
