// Stand-in of the host's runtime NullProgressMonitor: only keeps the canceled flag.
package org.eclipse.core.runtime;

public class NullProgressMonitor implements IProgressMonitor {
	private boolean canceled;

	public void beginTask(String name, int totalWork) {
	}

	public void done() {
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	public void setTaskName(String name) {
	}

	public void subTask(String name) {
	}

	public void worked(int work) {
	}
}
