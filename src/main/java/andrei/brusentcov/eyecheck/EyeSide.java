package andrei.brusentcov.eyecheck;

/**
 * The eye being tested. The left eye is tested first.
 */
public enum EyeSide {
	Left,
	Right
}
