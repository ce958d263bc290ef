// Stand-in of the host's JFace ProgressMonitorDialog: runs the operation at once; no progress is shown.
package org.eclipse.jface.dialogs;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;

public class ProgressMonitorDialog {
	public ProgressMonitorDialog(Shell parent) { }

	public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable)
			throws InvocationTargetException, InterruptedException {
		runnable.run(new NullProgressMonitor());
	}
}
