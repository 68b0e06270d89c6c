package andrei.brusentcov.eyecheck.b;

/**
 * Package names of the eye exercises app, free and pro editions.
 */
public class PackageNames {
	public static final String EXERCISES_APP = "example.developer.eye_exercises.free";
	public static final String EXERCISES_PRO_APP = "example.developer.eye_exercises.pro";
}
