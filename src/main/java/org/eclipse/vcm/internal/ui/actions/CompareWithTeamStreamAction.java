/*
 * Compares the selected resource with its remote counterpart from the sharing manager. The action
 * is enabled only for accessible resources whose project is shared to a team stream. For files,
 * state info is fetched first to confirm that the remote version exists.
 */
package org.eclipse.vcm.internal.ui.actions;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.core.base.ISubscriber;
import org.eclipse.vcm.internal.core.base.ITeamStream;
import org.eclipse.vcm.internal.ui.WorkbenchVCMException;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;

/**
 * Purpose: Compares the selected resource with the corresponding version on its team stream
 */

public class CompareWithTeamStreamAction extends CompareWithAction {

	protected boolean canCompare(IResource resource) {
		if (resource.isAccessible()) {
			Object stream = getSharingManager().getSharing(resource.getProject());
			return stream != null;
		}
		return false;
	}
	protected IResourceEdition[] getEditionsToCompare(IResource resource) throws WorkbenchVCMException {
		
		ITeamStream stream= getSharingManager().getSharing(resource.getProject());
		
		// Raised with WARNING severity, which CompareWithAction.run still merges and shows.
		if (stream == null) {
			throw new WorkbenchVCMException(IStatus.WARNING, 
					WorkbenchVCMPlugin.getResourceString("CompareWithTeamStreamAction.noStream", new Object[] { resource.getFullPath()}), //$NON-NLS-1$
					null);
		}
		
		try {
			// The cast assumes the sharing manager also implements ISubscriber.
			IResourceEdition remote = ((ISubscriber)getSharingManager()).getRemoteResource(resource);
			if (resource.getType() == IResource.FILE) {
				try {
					// Ensure that a remote resource has actually been released.
					remote.fetchStateInfo(null);
				} catch (CoreException e) {
					throw new WorkbenchVCMException(IStatus.WARNING, 
							WorkbenchVCMPlugin.getResourceString("CompareWithTeamStreamAction.notReleased", new Object[] { resource.getFullPath()}), //$NON-NLS-1$
							null);
				}
			}
			return new IResourceEdition[] { remote };
		} catch (CoreException e) {
			// Other failures, such as one from getRemoteResource, are rewrapped with their
			// original status.
			throw new WorkbenchVCMException(e.getStatus());
		}
	}
}
