// Stand-in of the host's JFace ErrorDialog: shows a status and its children's messages with an OK button.
package org.eclipse.jface.dialogs;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Lists every child status message at once under a lone OK button, where JFace keeps children in a
 * details area behind a Details button.
 */
public class ErrorDialog extends Dialog {
	private String title, message;
	private IStatus status;

	private ErrorDialog(Shell parent, String title, String message, IStatus status) {
		super(parent);
		this.title = title;
		this.message = message;
		this.status = status;
	}

	public static int openError(Shell parent, String title, String message, IStatus status) {
		return new ErrorDialog(parent, title, message, status).open();
	}

	protected void configureShell(Shell shell) { shell.setText(title); }

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		if (message != null)
			new Label(area, SWT.NONE).setText(message);
		new Label(area, SWT.NONE).setText(status.getMessage());
		IStatus[] children = status.getChildren();
		for (int i = 0; i < children.length; i++)
			new Label(area, SWT.NONE).setText(children[i].getMessage());
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}
}
