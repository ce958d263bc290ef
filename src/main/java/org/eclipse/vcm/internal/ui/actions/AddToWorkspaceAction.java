/*
 * Loads the selected resource editions into the workspace through a ResourceLoader. The action is
 * enabled only while no two selected editions share the same project name and project-relative
 * path. selectionChanged hands the selection to the superclass first, and run then reads the
 * inherited selection field.
 */
package org.eclipse.vcm.internal.ui.actions;

import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.ui.ResourceLoader;
import org.eclipse.vcm.internal.ui.WorkbenchVCMException;

public class AddToWorkspaceAction extends ResourceEditionAction {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		
		final IResourceEdition[] editions = new IResourceEdition[selection.size()];
		// Filling a presized array this way requires every selected element to be an
		// IResourceEdition.
		selection.toList().toArray(editions);
		
		try {
		  ResourceLoader loader = new ResourceLoader(getShell(), true);
		  loader.loadResources(editions);
		}
		catch (WorkbenchVCMException e) {
		  IStatus status = e.getStatus();
		  // Statuses that are OK or INFO are not reported, so only a WARNING, ERROR or CANCEL
		  // status reaches showError.
		  if (!(status.isOK() || status.getSeverity() == IStatus.INFO))
			  showError(e.getStatus());
		}
		}
	
	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(action, selection);
		
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection ssel = (IStructuredSelection)selection;
			
			// update action's enablement based on selected elements 
			HashSet loadedEditions = new HashSet();
			
			for (Iterator iter = ssel.iterator(); iter.hasNext();) {
				Object element = iter.next();
				if (element instanceof IResourceEdition) {
					IResourceEdition resEdition = (IResourceEdition)element;
					
					// The key joins project and path, so two editions of the same file in project
					// P both give a key like "P/src/A.java". The second add then returns false,
					// which disables the action.
					String loadedResourcePath = resEdition.getProjectName() + "/" + resEdition.getProjectRelativePath(); //$NON-NLS-1$
					if (!loadedEditions.add(loadedResourcePath)) {
						action.setEnabled(false);
						return;
					}
				}
			}
		}
		
		// Reached for non-structured or empty selections and for selections whose paths are all
		// distinct. Elements that are not editions are ignored.
		action.setEnabled(true);
	}
}
