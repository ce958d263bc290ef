// Stand-in of the host's runtime IProgressMonitor: progress and cancelation of a job.
package org.eclipse.core.runtime;

public interface IProgressMonitor {
	void beginTask(String name, int totalWork);
	void done();
	boolean isCanceled();
	void setCanceled(boolean canceled);
	void setTaskName(String name);
	void subTask(String name);
	void worked(int work);
}
