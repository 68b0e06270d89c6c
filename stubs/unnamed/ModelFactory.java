package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Stand-in for androidx ViewModelProvider.Factory; the default makes the class's no-argument instance. */
public interface ModelFactory {
    Object create(KClass modelClass, ModelExtras extras);

    ModelFactory NEW_INSTANCE = (modelClass, extras) -> {
        try {
            return JvmClassMappingKt.getJavaClass(modelClass).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create an instance of " + JvmClassMappingKt.getJavaClass(modelClass), e);
        }
    };
}
