// Stand-in of the host's JFace WizardPage: its control, completeness and error message.
package org.eclipse.jface.wizard;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class WizardPage {
	private String title, errorMessage;
	private ImageDescriptor image;
	private Control control;
	private boolean complete = true;
	Wizard wizard;

	protected WizardPage(String pageName, String title, ImageDescriptor titleImage) {
		this.title = title;
		image = titleImage;
	}

	public abstract void createControl(Composite parent);

	public void setControl(Control control) { this.control = control; }
	public String getTitle() { return title; }

	public void setPageComplete(boolean complete) {
		this.complete = complete;
		update();
	}

	public boolean isPageComplete() { return complete; }

	public void setErrorMessage(String message) {
		errorMessage = message;
		update();
	}

	public String getErrorMessage() { return errorMessage; }

	/**
	 * Error-message changes also run updateButtons here, while JFace updates messages separately
	 * and only for the current page.
	 */
	private void update() {
		if (wizard != null && wizard.getContainer() != null)
			wizard.getContainer().updateButtons();
	}
}
