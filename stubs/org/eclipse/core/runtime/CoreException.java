// Stand-in of the host's runtime CoreException: an exception carrying a status.
package org.eclipse.core.runtime;

public class CoreException extends Exception {
	private final IStatus status;

	public CoreException(IStatus status) {
		super(status.getMessage());
		this.status = status;
	}

	public IStatus getStatus() {
		return status;
	}
}
