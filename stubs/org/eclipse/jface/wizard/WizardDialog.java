// Stand-in of the host's JFace WizardDialog: shows the first page, its error message, Finish and Cancel.
package org.eclipse.jface.wizard;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Only the first page is shown, with no Back or Next buttons, and its error message goes to a
 * label under the page, not JFace's title area.
 */
public class WizardDialog extends Dialog {
	private Wizard wizard;
	private WizardPage page;
	private Label errorLine;

	public WizardDialog(Shell parent, Wizard wizard) {
		super(parent);
		this.wizard = wizard;
		wizard.container = this;
	}

	protected void configureShell(Shell shell) { shell.setText(wizard.getWindowTitle()); }

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		wizard.addPages();
		page = wizard.getPages()[0];
		new Label(area, SWT.NONE).setText(page.getTitle());
		page.createControl(area);
		errorLine = new Label(area, SWT.NONE);
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.FINISH_ID, IDialogConstants.FINISH_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		updateButtons();
	}

	public void updateButtons() {
		Button finish = getButton(IDialogConstants.FINISH_ID);
		if (finish == null)
			return;
		finish.setEnabled(wizard.canFinish());
		errorLine.setText(page.getErrorMessage() == null ? "" : page.getErrorMessage());
	}

	protected void buttonPressed(int id) {
		if (id != IDialogConstants.FINISH_ID)
			super.buttonPressed(id);
		else if (wizard.performFinish())
			okPressed();
	}
}
