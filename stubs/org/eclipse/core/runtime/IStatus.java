// Stand-in of the host's runtime IStatus: the outcome of an operation.
package org.eclipse.core.runtime;

public interface IStatus {
	int OK = 0, INFO = 1, WARNING = 2, ERROR = 4, CANCEL = 8;

	IStatus[] getChildren();
	String getMessage();
	String getPlugin();
	int getSeverity();
	boolean isMultiStatus();
	boolean isOK();
}
