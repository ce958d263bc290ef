/*
 * Lets the user pick project versions from the repository of the selected team stream, then adds
 * each one to that stream inside a progress runnable. selectionChanged must run before run: it
 * caches the stream and its repository in fields that run and addVersions read. A failure on one
 * version does not stop the loop. All failures are merged into one MultiStatus, which is thrown
 * after every version has been tried.
 */
package org.eclipse.vcm.internal.ui.actions;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.vcm.internal.core.base.IProjectEdition;
import org.eclipse.vcm.internal.core.base.IRepository;
import org.eclipse.vcm.internal.core.base.ITeamStream;
import org.eclipse.vcm.internal.ui.ProjectVersionSelectionDialog;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;

public class AddVersionToStreamAction extends VCMAction {

	/**
	 * Taken from the first selected element in selectionChanged; it stays null until a non-empty
	 * selection arrives.
	 */
	private ITeamStream stream;
	private IRepository repository;

	private void addVersions(final IProjectEdition[] versions) {
		IRunnableWithProgress op= new IRunnableWithProgress() {
			public void run(IProgressMonitor pm) throws InvocationTargetException {
				try {
					// IStatus.INFO fills the code argument of MultiStatus, not the severity. The
					// status therefore starts at OK severity and only merged failures raise it.
					MultiStatus ms= new MultiStatus("org.eclipse.vcm.ui", IStatus.INFO, WorkbenchVCMPlugin.getResourceString("AddVersionToStreamAction.problemsAdding"), null); //$NON-NLS-1$
					// Each version is given 100 work units, so three versions make a total of 300,
					// and each SubProgressMonitor uses up its own 100.
					pm.beginTask(WorkbenchVCMPlugin.getResourceString("AddVersionToStreamAction.addingVersions"), 100 * versions.length);
					for (int i= 0; i < versions.length; i++) {
						try {
							stream.addProjectFromVersion(versions[i], true, new SubProgressMonitor(pm, 100));
						} catch (CoreException e) {
							// Merging keeps later versions being added. The combined severity
							// becomes the highest severity merged so far.
							ms.merge(e.getStatus());
						}
					}

					if (!ms.isOK()) {
						// IRunnableWithProgress.run can only throw InvocationTargetException or
						// InterruptedException, so the CoreException is wrapped in one for the
						// inherited run helper.
						throw new InvocationTargetException(new CoreException(ms));
					}
				}
				finally {
					// Placed in finally so the monitor is closed even when the combined failure is
					// thrown.
					pm.done();
				}
			}
		};
		run(op, WorkbenchVCMPlugin.getResourceString("AddVersionToStreamAction.problemsOccurred"));
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		ProjectVersionSelectionDialog dialog= new ProjectVersionSelectionDialog(getShell(), repository);
		dialog.open();
		IProjectEdition[] selection= dialog.getResult();
		// A null or empty result adds nothing.
		if (selection != null && selection.length > 0)
			addVersions(selection);
	}

	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(action, selection);
		// An empty selection returns early, which leaves both the enablement and the cached stream
		// and repository unchanged.
		if (selection.isEmpty())
			return;
		IStructuredSelection ss= (IStructuredSelection) selection;
		// The cast assumes the first selected element is an ITeamStream.
		stream= (ITeamStream) ss.getFirstElement();
		repository= stream.getRepository();
		// The comparison is exact and case-sensitive, so only a stream named exactly HEAD disables
		// the action.
		action.setEnabled(!stream.getName().equals("HEAD")); //$NON-NLS-1$
	}
}
