// Stand-in of the host's Workbench: one window on the main shell; its open views can be printed.
package org.eclipse.ui.internal;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

public class Workbench implements IWorkbench {
	private static Workbench current;
	private WorkbenchWindow window;

	public Workbench(Shell mainShell) {
		window = new WorkbenchWindow(this, mainShell);
		window.openPage("org.eclipse.ui.resourcePerspective", null);
		current = this;
	}

	public static IWorkbench getDefault() { return current; }
	public IWorkbenchWindow getActiveWorkbenchWindow() { return window; }
	public IWorkbenchWindow[] getWorkbenchWindows() { return new IWorkbenchWindow[] {window}; }

	public void printViews() {
		IWorkbenchPage[] pages = window.getPages();
		for (int i = 0; i < pages.length; i++)
			((WorkbenchPage) pages[i]).printViews();
	}
}
