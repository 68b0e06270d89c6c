package unnamed;

/** Stand-in for androidx ActivityResultCallback. */
public interface ResultCallback {
    void onActivityResult(Object result);
}
