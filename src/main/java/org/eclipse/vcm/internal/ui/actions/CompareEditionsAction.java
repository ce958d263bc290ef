/*
 * Opens a compare editor on exactly two selected resource editions, and shows an error dialog for
 * any other count.
 */
package org.eclipse.vcm.internal.ui.actions;

import org.eclipse.compare.CompareUI;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.ui.ResourceEditionNode;
import org.eclipse.vcm.internal.ui.VCMCompareEditorInput;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;

public class CompareEditionsAction extends ResourceEditionAction {

	public void run(IAction action) {
		IResourceEdition[] editions = getSelectedEditions();
		// A null result and any count other than two are both treated as an invalid selection.
		if (editions == null || editions.length != 2) {
			MessageDialog.openError(
				getShell(),
				WorkbenchVCMPlugin.getResourceString("CompareEditionsAction.unableToCompare"), //$NON-NLS-1$
				WorkbenchVCMPlugin.getResourceString("CompareEditionsAction.selectTwoResources")); //$NON-NLS-1$
			return;
		}

		// The first selected edition is passed as the first compare input and the second as the
		// other, so selection order decides the sides.
		ResourceEditionNode next = new ResourceEditionNode(editions[0]);
		ResourceEditionNode prior = new ResourceEditionNode(editions[1]);
		CompareUI.openCompareEditor(new VCMCompareEditorInput(next, prior));
	}
}
