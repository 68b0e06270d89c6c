/*
 * Completion handle for a future reached through futureRef: set and setException finish it and
 * then drop the handle's references, and finalize fails a still-pending future if the handle is
 * collected first.
 */
package unnamed;

public final class FutureCompleter {
	public boolean setCalled;
	public Object value;
	public CompleterFuture futureRef;
	public CancellationFuture fallback;

	public void set(Object result) {
		setCalled = true;
		CompleterFuture ref = this.futureRef;
		if (ref != null) {
			InnerFuture future = ref.delegate;
			future.getClass();
			// Null is swapped for NULL_VALUE because the CAS expects null as the pending value, so
			// a null result could not otherwise be told apart from no result.
			if (result == null) {
				result = BaseFuture.NULL_VALUE;
			}
			// Only the first completion wins; a losing call leaves the references in place but
			// still marks setCalled.
			if (BaseFuture.ATOMIC_HELPER.casValue(future, null, result)) {
				BaseFuture.complete(future);
				this.value = null;
				this.futureRef = null;
				this.fallback = null;
			}
		}
	}

	public void setException(Throwable throwable) {
		setCalled = true;
		CompleterFuture ref = this.futureRef;
		if (ref != null && ref.delegate.setException(throwable)) {
			this.value = null;
			this.futureRef = null;
			this.fallback = null;
		}
	}

	@Override
	public void finalize() {
		CompleterFuture ref = this.futureRef;
		if (ref != null) {
			BaseFuture future = ref.delegate;
			if (!future.isDone()) {
				future.setException(new FutureFailure("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.value, 1));
			}
		}
		if (!this.setCalled) {
			CancellationFuture fallback = this.fallback;
			if (fallback != null) {
				fallback.set(null);
			}
		}
	}
}
