/*
 * Compares the selected resource with its base version from the sharing manager. The action is
 * enabled only for accessible resources that have a base version.
 */
package org.eclipse.vcm.internal.ui.actions;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.ui.WorkbenchVCMException;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;

/**
 * Purpose: Compares the selected resource with its base version
 */

public class CompareWithBaseVersionAction extends CompareWithAction {

	protected boolean canCompare(IResource resource) {
		if (resource.isAccessible()) {
			Object base = getSharingManager().getBaseVersion(resource);
			return base != null;
		}
		return false;
	}
	protected IResourceEdition[] getEditionsToCompare(IResource resource) throws WorkbenchVCMException {
		IResourceEdition remote = getSharingManager().getBaseVersion(resource);
		// Guards against the base version being gone by the time run is called. As a CoreException
		// subtype, the exception reaches the error display in CompareWithAction.run.
		if (remote == null) {
			throw new WorkbenchVCMException(IStatus.ERROR, 
				WorkbenchVCMPlugin.getResourceString("CompareWithBaseVersionAction.noBaseVersion", new Object[] { resource.getFullPath()}), //$NON-NLS-1$
				null);
		}
		return new IResourceEdition[] { remote };
	}
}
