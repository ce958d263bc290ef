// Stand-in of the host's runtime ILog: a plug-in's log.
package org.eclipse.core.runtime;

public interface ILog {
	void log(IStatus status);
}
