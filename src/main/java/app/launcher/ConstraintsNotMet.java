/*
 * Constraint state carrying an integer reason; two instances are equal when their reasons match,
 * and the hash is the reason itself, so reason 3 hashes to 3.
 */
package app.launcher;

public final class ConstraintsNotMet extends ConstraintState {
	public ConstraintsNotMet(int reason) {
		super();
		this.reason = reason;
	}

	public final int reason;

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ConstraintsNotMet)) {
			return false;
		}
		final ConstraintsNotMet other = (ConstraintsNotMet) o;
		return this.reason == other.reason;
	}

	@Override
	public final int hashCode() {
		return this.reason;
	}


	@Override
	public final String toString() {
		return "ConstraintsNotMet(reason=" + this.reason + ")";
	}
}
