/*
 * Lets the user choose a specific version to compare against. For a file, the remote history is
 * fetched under a busy indicator and the edition selection dialog is opened here. The method then
 * returns null so that CompareWithAction does nothing further. A missing remote resource, a
 * missing history or a failed fetch returns an empty array instead, which makes the base class
 * show its "no versions" error. For a container, a VersionSelectionDialog picks a single version,
 * which is returned as a one-element array.
 */
package org.eclipse.vcm.internal.ui.actions;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.core.base.ISharingManager;
import org.eclipse.vcm.internal.core.base.ISubscriber;
import org.eclipse.vcm.internal.core.base.IVCMProvider;
import org.eclipse.vcm.internal.core.base.IVersionHistory;
import org.eclipse.vcm.internal.core.base.VCMPlugin;
import org.eclipse.vcm.internal.ui.VCMEditionSelectionDialog;
import org.eclipse.vcm.internal.ui.VersionSelectionDialog;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;

/**
 * Purpose: Compares the selected file with a specific version on its team stream
 */

public class CompareWithVersionAction extends CompareWithAction {

	protected boolean canCompare(IResource resource) {
		return resource.isAccessible();
	}
	protected IResourceEdition[] getEditionsToCompare(IResource resource) throws CoreException {
		IVCMProvider provider = VCMPlugin.getProvider();
		
		if (resource.getType() == IResource.FILE) {
			ISharingManager mgr= provider.getSharingManager();
			final IResourceEdition redition= ((ISubscriber)mgr).getRemoteResource(resource);
			// One-element arrays let the anonymous Runnable hand back its result and exception,
			// because locals captured by it must be final.
			final IVersionHistory[] history= new IVersionHistory[1];
			final CoreException[] exception= new CoreException[1];

			if (redition != null) {
				BusyIndicator.showWhile(getShell().getDisplay(), new Runnable() {
					public void run() {
						try {
							history[0]= redition.fetchVersionHistory(null);
						} catch (CoreException ex) {
							exception[0]= ex;
						}
						
					}});
				if (exception[0] != null) {
					// The fetch failure is only logged. The empty array that follows leads to the
					// no-versions dialog in runCompare.
					WorkbenchVCMPlugin.log(exception[0].getStatus());
					return new IResourceEdition[0];
				}
				if (history[0] == null) {
					return new IResourceEdition[0];
				} else {
					VCMEditionSelectionDialog dialog= new VCMEditionSelectionDialog(getShell());
					dialog.selectEdition(resource, history[0], true);
					// Null stops CompareWithAction from opening a second dialog or editor.
					return null;
				}
			} else {
				return new IResourceEdition[0];
			}
		} else {
	
			// select and compare against (at least) a single version
			VersionSelectionDialog dialog= new VersionSelectionDialog(getShell(), resource);
			// Blocking makes open return only after the dialog closes, so getResult below is read
			// after the user's choice.
			dialog.setBlockOnOpen(true);
			int ret = dialog.open();
	
			// A cancel or a null result both return null, which ends the action without an error.
			if (ret == VersionSelectionDialog.CANCEL || dialog.getResult() == null) {
				// the user cancelled or there was a problem getting the versions
				return null;
			}
			return new IResourceEdition[] { dialog.getResult() };
		}
	}
}
