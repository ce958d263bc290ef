// Stand-in of the host's workbench window: a shell and its pages.
package org.eclipse.ui.internal;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

class WorkbenchWindow implements IWorkbenchWindow {
	private IWorkbench workbench;
	private Shell shell;
	private List pages = new ArrayList();
	private IWorkbenchPage activePage;

	WorkbenchWindow(IWorkbench workbench, Shell shell) {
		this.workbench = workbench;
		this.shell = shell;
	}

	public IWorkbenchPage[] getPages() { return (IWorkbenchPage[]) pages.toArray(new IWorkbenchPage[pages.size()]); }
	public IWorkbenchPage getActivePage() { return activePage; }
	public void setActivePage(IWorkbenchPage page) { activePage = page; }
	public Shell getShell() { return shell; }
	public IWorkbench getWorkbench() { return workbench; }

	/**
	 * The input is ignored here, while the real window makes it the new page's input.
	 */
	public IWorkbenchPage openPage(String perspectiveId, IAdaptable input) {
		activePage = new WorkbenchPage(this, new PerspectiveDescriptor(perspectiveId));
		pages.add(activePage);
		return activePage;
	}
}
