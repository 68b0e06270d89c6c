package unnamed;

/** Stand-in for AppCompat's window decor action bar; never built, the theme has no action bar. */
public abstract class DecorActionBar extends ActionBar {
}
