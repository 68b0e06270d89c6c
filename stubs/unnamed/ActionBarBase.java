package unnamed;

/** Stand-in for AppCompat's ActionBar as the delegate holds it (see ScreenHelper). */
public abstract class ActionBarBase extends ScreenHelper {
}
