package org.eclipse.vcm.internal.ui.actions;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.vcm.internal.core.base.ISharingManager;
import org.eclipse.vcm.internal.core.base.VCMPlugin;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;

/**
 * Base class of the VCM actions. Keeps the shell of the active part and the
 * current structured selection.
 */
public abstract class VCMAction implements IObjectActionDelegate {

	/**
	 * Set by setActivePart from the part's site; null before that.
	 */
	protected Shell shell;
	protected IStructuredSelection selection;

	/**
	 * Answers the resources of the selection: the selected elements that are
	 * resources or adapt to one.
	 */
	protected IResource[] getSelectedResources() {
		ArrayList resources = new ArrayList();
		if (selection != null) {
			for (Iterator it = selection.iterator(); it.hasNext();) {
				Object next = it.next();
				// Resources are taken as they are. Other adaptables are asked for an IResource
				// adapter, and those answering none are dropped. Order and duplicates are kept.
				if (next instanceof IAdaptable && !(next instanceof IResource))
					next = ((IAdaptable)next).getAdapter(IResource.class);
				if (next instanceof IResource)
					resources.add(next);
			}
		}
		return (IResource[])resources.toArray(new IResource[resources.size()]);
	}
	/**
	 * Answers the sharing manager of the VCM provider.
	 */
	protected ISharingManager getSharingManager() {
		return VCMPlugin.getProvider().getSharingManager();
	}
	/**
	 * Answers the shell of the active part.
	 */
	protected Shell getShell() {
		return shell;
	}
	/**
	 * Runs the given operation in a progress dialog. A core failure is shown
	 * with the given problem message; a cancel is silent.
	 */
	protected void run(IRunnableWithProgress op, String problemMessage) {
		try {
			// The operation runs forked and can be cancelled.
			new ProgressMonitorDialog(getShell()).run(true, true, op);
		} catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			IStatus status;
			// A failure other than a CoreException is wrapped in an ERROR status with code 1, with
			// the throwable attached.
			if (t instanceof CoreException)
				status = ((CoreException)t).getStatus();
			else
				status = new Status(IStatus.ERROR, WorkbenchVCMPlugin.ID, 1, WorkbenchVCMPlugin.getResourceString("internal"), t); //$NON-NLS-1$
			ErrorDialog.openError(getShell(), problemMessage, null, status);
		} catch (InterruptedException e) {
		}
	}
	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// A selection that is not structured leaves the previous one in place.
		if (selection instanceof IStructuredSelection)
			this.selection = (IStructuredSelection)selection;
	}
	/**
	 * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		shell = targetPart.getSite().getShell();
	}
	/**
	 * Shows the given status in an error dialog.
	 */
	protected void showError(IStatus status) {
		ErrorDialog.openError(getShell(), WorkbenchVCMPlugin.getResourceString("VCMAction.error"), null, status); //$NON-NLS-1$
	}
}
