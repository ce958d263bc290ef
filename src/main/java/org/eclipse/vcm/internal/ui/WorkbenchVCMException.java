package org.eclipse.vcm.internal.ui;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This is a container of information about an exception. 
 */
public class WorkbenchVCMException extends CoreException {

	/**
	 * Creates a new exception with the given severity, message,
	 * and underlying cause.
	 * 
	 * @param severity
	 * @param message
	 * @param cause
	 */
	public WorkbenchVCMException(int severity, String message, Throwable cause) {
		// Every exception built this way carries this plugin's ID and status code 1.
		super(new Status(severity, WorkbenchVCMPlugin.ID, 1, message, cause));
	}

	/**
	 * Creates a new exception for the given status.
	 */
	public WorkbenchVCMException(IStatus status) {
		super(status);
	}
}
