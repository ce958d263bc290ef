// Stand-in of the host's IWorkbenchPage: a perspective and its views.
package org.eclipse.ui;

public interface IWorkbenchPage {
	IPerspectiveDescriptor getPerspective();
	IWorkbenchWindow getWorkbenchWindow();
	IViewPart showView(String viewId) throws PartInitException;
}
