// Stand-in of the host's JFace ProgressMonitorDialog: runs the operation in a worker thread while the display runs its syncExec calls; no progress is shown.
package org.eclipse.jface.dialogs;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;

public class ProgressMonitorDialog {
	private Shell parent;

	public ProgressMonitorDialog(Shell parent) { this.parent = parent; }

	/**
	 * Always forks, ignoring fork; JFace runs unforked work on the UI thread.
	 */
	public void run(boolean fork, boolean cancelable, final IRunnableWithProgress runnable)
			throws InvocationTargetException, InterruptedException {
		final Throwable[] thrown = new Throwable[1];
		Thread worker = new Thread() {
			public void run() {
				try {
					runnable.run(new NullProgressMonitor());
				} catch (Throwable t) {
					thrown[0] = t;
				}
			}
		};
		worker.start();
		parent.getDisplay().runUntilDone(worker);
		if (thrown[0] instanceof InterruptedException)
			throw (InterruptedException) thrown[0];
		if (thrown[0] instanceof InvocationTargetException)
			throw (InvocationTargetException) thrown[0];
		if (thrown[0] != null)
			throw new InvocationTargetException(thrown[0]);
	}
}
