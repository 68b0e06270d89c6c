/*
 * Two BinaryFunction singletons selected by kind: kind 0 turns a ColorValue into an ARGB Integer
 * or Boolean.FALSE, and kind 1 merges two LabeledActions field by field.
 */
package unnamed;

public final class MergeFunction implements BinaryFunction {
	public static final MergeFunction CONVERT_FN = new MergeFunction(0);
	public static final MergeFunction MERGE_FN = new MergeFunction(1);
	public final int kind;

	public MergeFunction(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (kind) {
			case 0: {
				SaveScope scope = (SaveScope) obj;
				long packedValue = ((ColorValue) obj2).packed;
				return packedValue == 16 ? Boolean.FALSE : Integer.valueOf(ColorConversions.toArgb(packedValue));
			}
			default: {
				LabeledAction first = (LabeledAction) obj;
				LabeledAction second = (LabeledAction) obj2;
				String string;
				// Each field takes first's value and falls back to second's when first or that
				// field is null. A first with label "Open" and no action gives "Open" with
				// second's action, so second must be non-null whenever first lacks either field.
				if (first == null || (string = first.label) == null) {
					string = second.label;
				}
				ActionFunction action;
				if (first == null || (action = first.action) == null) {
					action = second.action;
				}
				return new LabeledAction(string, action);
			}
		}
	}
}
