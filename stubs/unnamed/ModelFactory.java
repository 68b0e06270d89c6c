package unnamed;

/** Stand-in for androidx ViewModelProvider.Factory; the default makes the class's no-argument instance. */
public interface ModelFactory {
    Object create(KClassRef modelClass, ModelExtras extras);

    ModelFactory NEW_INSTANCE = (modelClass, extras) -> {
        try {
            return modelClass.jClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create an instance of " + modelClass.jClass, e);
        }
    };
}
