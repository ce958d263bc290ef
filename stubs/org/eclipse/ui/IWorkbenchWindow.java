// Stand-in of the host's IWorkbenchWindow: a shell with pages.
package org.eclipse.ui;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.widgets.Shell;

public interface IWorkbenchWindow {
	IWorkbenchPage[] getPages();
	IWorkbenchPage getActivePage();
	void setActivePage(IWorkbenchPage page);
	Shell getShell();
	IWorkbench getWorkbench();
	IWorkbenchPage openPage(String perspectiveId, IAdaptable input) throws CoreException;
}
