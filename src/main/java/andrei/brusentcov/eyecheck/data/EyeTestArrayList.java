/*
 * Concrete list type so the stored test log can be read back by class.
 */
package andrei.brusentcov.eyecheck.data;

import java.util.ArrayList;

public class EyeTestArrayList extends ArrayList<EyeTest> {
	private static final long serialVersionUID = -9218251826552041009L;
}
