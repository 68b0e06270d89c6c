package unnamed;

import kotlin.reflect.KClass;

/** Stand-in for androidx ViewModelProvider: the store's model under the key, made by the factory when missing. */
public final class ModelProvider {
    private final ModelStore store;
    private final ModelFactory factory;
    private final ModelExtras extras;

    public ModelProvider(ModelStore store, ModelFactory factory, ModelExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object get(KClass modelClass, String key) {
        Object model = store.models.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass, extras);
            store.models.put(key, model);
        }
        return model;
    }
}
