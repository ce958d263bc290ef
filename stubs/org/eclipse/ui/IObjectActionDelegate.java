// Stand-in of the host's IObjectActionDelegate.
package org.eclipse.ui;

import org.eclipse.jface.action.IAction;

public interface IObjectActionDelegate extends IActionDelegate {
	void setActivePart(IAction action, IWorkbenchPart targetPart);
}
