package unnamed;

/** Stand-in for the owner's default CreationExtras lookup. */
public final class ModelExtrasUtils {
    public static ModelExtras defaultExtras(Fragment owner) {
        return new ModelExtras();
    }
}
