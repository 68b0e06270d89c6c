package unnamed;

import android.view.MenuInflater;

/**
 * Stand-in for AppCompatActivity: its delegate holds the support action bar (installed from a
 * Toolbar by the app) and the cached menu inflater; options menus are rebuilt through it.
 */
public class BaseCompatActivity extends HostActivity {
    private CompatDelegateImpl delegate;

    public final CompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegateImpl(this);
        }
        return delegate;
    }

    /** The support action bar, null until one is installed. */
    public final ActionBar getSupportActionBar() {
        return getDelegate().actionBar;
    }

    /** No parent activity is declared, so there is nothing to go up to. */
    public boolean onSupportNavigateUp() {
        return false;
    }

    @Override
    public MenuInflater getMenuInflater() {
        if (getDelegate().menuInflater == null) {
            getDelegate().menuInflater = new MenuInflater(this);
        }
        return getDelegate().menuInflater;
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }
}
