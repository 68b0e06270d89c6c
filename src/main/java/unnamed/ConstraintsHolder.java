/*
 * Value object pairing a density with a packed constraints long, and comparing, hashing and
 * printing both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConstraintsHolder {
	public final DensityScope density;
	public final long constraints;

	public ConstraintsHolder(DensityValue density, long constraints) {
		this.density = density;
		this.constraints = constraints;
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ConstraintsHolder)) {
			return false;
		}
		ConstraintsHolder constraintsHolder = (ConstraintsHolder) other;
		// Density is compared with Intrinsics.areEqual, which also treats two nulls as equal;
		// constraints are compared with PackedConstraints.areEqual on the raw longs.
		return Intrinsics.areEqual(this.density, constraintsHolder.density) && PackedConstraints.areEqual(this.constraints, constraintsHolder.constraints);
	}

	public final int hashCode() {
		// Agrees with equals because it combines the same two fields: density's hash times 31,
		// plus the long's hash. Unlike equals, it needs a non-null density.
		return Long.hashCode(this.constraints) + (this.density.hashCode() * 31);
	}

	public final String toString() {
		return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + ((Object) PackedConstraints.format(this.constraints)) + ')';
	}
}
