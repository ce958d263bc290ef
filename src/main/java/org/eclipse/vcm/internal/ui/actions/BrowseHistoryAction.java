/*
 * Shows the version history of a single selected item in the HistoryView, or tells the user that
 * no history was found. run calls getHistory under a busy indicator. A CoreException from
 * getHistory opens an error dialog, while a null history opens an information dialog. getHistory
 * resolves the first selected element in a fixed order: an edition is used directly, and otherwise
 * a resource is taken as-is or through its adapter. For a project, getHistory uses its stream's
 * repository; for any other resource it tries the base version and then the remote resource.
 * selectionChanged enables the action for exactly one selected element, unless that element is an
 * inaccessible resource.
 */
package org.eclipse.vcm.internal.ui.actions;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.core.base.ISharingManager;
import org.eclipse.vcm.internal.core.base.ISubscriber;
import org.eclipse.vcm.internal.core.base.ITeamStream;
import org.eclipse.vcm.internal.core.base.IVersionHistory;
import org.eclipse.vcm.internal.core.base.VCMPlugin;
import org.eclipse.vcm.internal.ui.HistoryView;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;

/**
 * Purpose: Browses a resource history for all versions
 * Actions: + no history found => inform the user
 *          + history found => show it in the history view
 *
 */

public class BrowseHistoryAction extends ResourceEditionAction {

	/**
	 * Retrieves the history of the selected item:
	 * <ul>
	 * <li>for a selected edition, its history
	 * <li>for a shared project, the project history of its stream
	 * <li>while sharing, the base version
	 * <li>while not sharing, the remote version
	 * </ul>
	 */
	private IVersionHistory getHistory() throws CoreException {
		if (selection.isEmpty())
			return null;

		Object el= selection.getFirstElement();
		IResource resource= null;
		
		if (el instanceof IResourceEdition) {
			// Editions return straight away. Any CoreException from the fetch propagates to the
			// error dialog in run.
			return ((IResourceEdition)el).fetchVersionHistory(null);
		}
		
		if (el instanceof IResource) {
			resource= (IResource)el;
		} else if (el instanceof IAdaptable) {
			IAdaptable adaptable= (IAdaptable)el;
			// getAdapter can return null or a non-resource object; the instanceof check below
			// turns both into a null resource.
			el= adaptable.getAdapter(IResource.class);
			if (el instanceof IResource) {
				resource= (IResource)el;
			}
		}

		// Elements that are neither editions nor resources, nor adapt to one, end here, and run
		// shows the no-history message.
		if (resource == null)
			return null;
		
		ISharingManager sharingMgr= VCMPlugin.getProvider().getSharingManager();
		
		if (resource.getType()==IResource.PROJECT) {
			ITeamStream stream= sharingMgr.getSharing(resource);
			if (stream != null) {
				// The history is looked up by project name in the stream's repository. An unshared
				// project returns null and never falls back to a base or remote version.
				return stream.getRepository().fetchProjectHistory(resource.getName(), null);
			}
			return null;
		}
		
		IResourceEdition edition= sharingMgr.getBaseVersion(resource);
		if (edition != null) {
			// local resource is being shared
			return edition.fetchVersionHistory(null);
		}
		
		// The cast assumes the sharing manager also implements ISubscriber.
		IResourceEdition redition= ((ISubscriber)sharingMgr).getRemoteResource(resource);
		
		if (redition != null) {
			// A failed remote fetch is swallowed and yields null, so the user sees the no-history
			// message. Failures from edition or base-version fetches propagate instead and show
			// the error dialog.
			try {
				return redition.fetchVersionHistory(null);
			} catch(CoreException ex) {
				// no history available for the remote resource
			}
		}
		return null;
	}

	public void run(IAction action) {
		// Display.getCurrent() returns the display only on the UI thread, so run has to be called
		// there.
		BusyIndicator.showWhile(Display.getCurrent(), new Runnable() {
			public void run() {
				try {
					IVersionHistory history = getHistory();
					if (history == null) {
						MessageDialog.openInformation(
							getShell(),
							WorkbenchVCMPlugin.getResourceString("BrowseHistoryAction.noHistoryShort"), //$NON-NLS-1$
							WorkbenchVCMPlugin.getResourceString("BrowseHistoryAction.noHistoryLong")); //$NON-NLS-1$
						return;
					}
					HistoryView view = HistoryView.openInActivePerspective();
					// If the view cannot be opened, nothing is shown and no message appears.
					if (view != null)
						view.showHistory(history);
				} catch (CoreException e) {
					ErrorDialog.openError(
						getShell(),
						WorkbenchVCMPlugin.getResourceString("BrowseHistoryAction.unableToShow"), //$NON-NLS-1$
						null,
						e.getStatus());
				}
			}
		});
	}
	
	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(action, selection);
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection) selection;
			// Any count other than one disables the action, including an empty selection.
			if (sel.size() != 1) {
				action.setEnabled(false);
				return;
			}
			Object el = sel.getFirstElement();
			if (el instanceof IResource) {
				IResource resource = (IResource)el;
				if (!resource.isAccessible()) {
					action.setEnabled(false);
					return;
				}
			}
		}
		// Non-structured selections, and single elements that are not resources, leave the action
		// enabled.
		action.setEnabled(true);
	}
}
