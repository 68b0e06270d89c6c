package unnamed;

/** Stand-in for the navigation library's back stack entry: the destination and its fragment. */
public final class BackStackEntry {
    public final NavigationController.Destination destination;
    public final Fragment fragment;

    BackStackEntry(NavigationController.Destination destination, Fragment fragment) {
        this.destination = destination;
        this.fragment = fragment;
    }
}
