/*
 * Holds a loader's request code and lifecycle flags, and cancels its running task; cancelLoad
 * treats the object as a LoaderTaskImpl, so any other subclass fails there with
 * ClassCastException.
 */
package app.launcher;

import androidx.loader.app.LoaderManagerImpl;

public abstract class LoaderTaskBase {
	public int requestCode;
	public LoaderManagerImpl.LoaderInfo loaderInfo;
	public boolean retaining;
	public boolean destroyed;
	public boolean started;
	public boolean pendingDestroy;

	public final void cancelLoad() {
		LoaderTaskImpl h = (LoaderTaskImpl)this;

		if (h.task != null) {
			if (!h.destroyed) {
				h.pendingDestroy = true;
			}

			if (h.cancelledTask != null) {
				h.task.getClass();
				h.task = null;
			} else {
				h.task.getClass();
				CancellableTask x = h.task;
				x.cancelled.set(true);
				// cancel(false) does not interrupt a task already running; only a future this call
				// actually cancels is kept as cancelledTask, and the task slot is cleared either
				// way.
				if (x.future.cancel(false)) {
					h.cancelledTask = h.task;
				}

				h.task = null;
			}
		}
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder(64);
		CursorUtils.appendFields(this, builder);
		builder.append(" id=");
		return CoreUtils.appendIntAndString(builder, this.requestCode, "}");
	}
}
