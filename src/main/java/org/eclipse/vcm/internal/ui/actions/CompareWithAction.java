/*
 * Base for actions that compare one selected workspace resource against editions supplied by a
 * subclass. Subclasses provide canCompare, which selectionChanged uses for enablement, and
 * getEditionsToCompare, which run uses. A null result from getEditionsToCompare ends the action
 * quietly, and an empty array shows a "no versions" error. Otherwise a file opens an edition
 * selection dialog over all the editions, and a container opens a compare editor against the first
 * edition. CoreException statuses are merged into a MultiStatus and shown.
 */
package org.eclipse.vcm.internal.ui.actions;

import org.eclipse.compare.CompareUI;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.ui.ResourceEditionNode;
import org.eclipse.vcm.internal.ui.VCMCompareEditorInput;
import org.eclipse.vcm.internal.ui.VCMEditionSelectionDialog;
import org.eclipse.vcm.internal.ui.VCMResourceNode;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;

public abstract class CompareWithAction extends VCMAction {
	
	private static final String COMPARE_EDITOR= "org.eclipse.compare.CompareEditor"; //$NON-NLS-1$
	
	protected abstract boolean canCompare(IResource resource);
	protected abstract IResourceEdition[] getEditionsToCompare(IResource resource) throws CoreException;

	public void run(IAction action) {
		
		// IStatus.INFO is the code argument here, so the severity comes only from the merged
		// exception status.
		MultiStatus ms = new MultiStatus("org.eclipse.vcm.ui", //$NON-NLS-1$
			IStatus.INFO, 
			WorkbenchVCMPlugin.getResourceString("CompareWithAction.unableToCompare"), //$NON-NLS-1$
			null);

		IResource[] resources = getSelectedResources();
		// Zero or several resources return silently; selectionChanged normally keeps the action
		// disabled in that case.
		if (resources.length != 1) return;
		try {
			 IResource resource = resources[0];
			 WorkbenchVCMPlugin.manage(resource);
			 IResourceEdition[] editions = getEditionsToCompare(resource);
			 // A null result means the subclass already handled the compare or it was cancelled,
			 // so nothing more happens.
			 if (editions != null)
			 	runCompare(resource, editions);
				 
		} catch (CoreException e) {
			ms.merge(e.getStatus());
			showError(ms);
		}
	}
	
	private void runCompare(IResource resource, IResourceEdition[] editions) {
		if (editions.length == 0) {
			MessageDialog.openError(shell,
				WorkbenchVCMPlugin.getResourceString("CompareWithAction.noVersionsShort"), //$NON-NLS-1$
				WorkbenchVCMPlugin.getResourceString("CompareWithAction.noVersionsLong", new Object[] { resource.getFullPath()})); //$NON-NLS-1$
			return;
		}
		if (resource.getType() == IResource.FILE) {
			runFileCompare(new VCMResourceNode(resource), editions);
		} else {
			// Containers compare only against editions[0], and any further editions are ignored.
			runContainerCompare(new VCMResourceNode(resource), editions[0]);
		}
	}
	
	/**
	 * Multiple file comparison.
	 */
	private void runContainerCompare(VCMResourceNode local, IResourceEdition remote) {
		ResourceEditionNode remoteNode = new ResourceEditionNode(remote);
		CompareUI.openCompareEditor(new VCMCompareEditorInput(local, remoteNode));
	}
	
	private void runFileCompare(VCMResourceNode local, IResourceEdition[] remoteEditions) {

		// select and compare against single version		
		VCMEditionSelectionDialog dialog= new VCMEditionSelectionDialog(getShell());
		// All editions go to the dialog, so the choice of the single version is left to it.
		dialog.selectEdition(local.getResource(), remoteEditions, true);
	}

	/**
	 * Update the enablement of this action based on the selection
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(action, selection);
		// Iterate through the selected resources and ensure they all
		// can be compared
		IResource[] resources = getSelectedResources();
		// Only a selection of exactly one resource can be enabled, so the loop below checks a
		// single element.
		if (resources.length != 1) {
			action.setEnabled(false);
			return;
		}
		for (int i = 0; i < resources.length; i++) {
			if (!canCompare(resources[i])) {
				action.setEnabled(false);
				return;
			}
		}
		action.setEnabled(true);
	}
}
