// Stand-in of the host's JFace IRunnableWithProgress: a long operation given a progress monitor.
package org.eclipse.jface.operation;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IRunnableWithProgress {
	void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException;
}
