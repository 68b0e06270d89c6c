package unnamed;

/** Stand-in for Kotlin's class reference lookup. */
public final class ClassRefs {
    public static KClassRef of(Class<?> jClass) {
        return new KClassRef(jClass);
    }
}
