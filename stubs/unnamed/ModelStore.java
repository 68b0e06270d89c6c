package unnamed;

import java.util.HashMap;

/** Stand-in for androidx ViewModelStore: the view models by key, living as long as their owner. */
public final class ModelStore {
    final HashMap<String, Object> models = new HashMap<>();
}
