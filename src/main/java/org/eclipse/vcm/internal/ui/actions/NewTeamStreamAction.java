/*
 * Opens the new team stream wizard in a WizardDialog while a busy indicator is shown. init passes
 * the view to setActivePart with a null action, so the class also works as a view action delegate.
 */
package org.eclipse.vcm.internal.ui.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;
import org.eclipse.vcm.internal.ui.wizards.NewTeamStreamWizard;

public class NewTeamStreamAction extends VCMAction implements
		IViewActionDelegate {

	public void init(IViewPart view) {
		setActivePart(null, view);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// The shell field supplies both the display for the busy indicator and the parent for the
		// wizard dialog.
		BusyIndicator.showWhile(shell.getDisplay(), new Runnable() {
			public void run() {
				openWizard();
			}
		});
	}
	
	private void openWizard() {
		NewTeamStreamWizard wiz = new NewTeamStreamWizard();
		wiz.setWindowTitle(WorkbenchVCMPlugin.getResourceString("new"));
		WizardDialog dlg= new WizardDialog(shell, wiz);
		dlg.open();
	}
}
