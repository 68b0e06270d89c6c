package unnamed;

/** Stand-in for a Kotlin KClass: the Java class and its qualified name, null for local and anonymous classes. */
public final class KClassRef {
    public final Class<?> jClass;

    KClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }

    public String getQualifiedName() {
        return jClass.getCanonicalName();
    }
}
