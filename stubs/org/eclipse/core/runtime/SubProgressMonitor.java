// Stand-in of the host's runtime SubProgressMonitor: a share of a parent monitor's work.
package org.eclipse.core.runtime;

public class SubProgressMonitor implements IProgressMonitor {
	private final IProgressMonitor parent;
	private final int ticks;
	private boolean done;

	public SubProgressMonitor(IProgressMonitor parent, int ticks) {
		this.parent = parent;
		this.ticks = ticks;
	}

	public void beginTask(String name, int totalWork) {
	}

	public void done() {
		if (!done)
			parent.worked(ticks);
		done = true;
	}

	public boolean isCanceled() {
		return parent.isCanceled();
	}

	public void setCanceled(boolean canceled) {
		parent.setCanceled(canceled);
	}

	public void setTaskName(String name) {
	}

	public void subTask(String name) {
	}

	/**
	 * Passes nothing on, unlike Eclipse, which forwards scaled work to the parent.
	 */
	public void worked(int work) {
	}
}
