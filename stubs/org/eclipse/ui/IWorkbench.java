// Stand-in of the host's IWorkbench: the workbench's windows.
package org.eclipse.ui;

public interface IWorkbench {
	IWorkbenchWindow getActiveWorkbenchWindow();
	IWorkbenchWindow[] getWorkbenchWindows();
}
