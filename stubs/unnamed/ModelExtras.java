package unnamed;

/** Stand-in for androidx CreationExtras: the factories here need none. */
public final class ModelExtras {
}
