// Stand-in of the host's JFace MessageDialog: a message and one button per label; open answers the index pressed.
package org.eclipse.jface.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * The image and kind are ignored, so no icon shows, and the default index marks no default button,
 * unlike JFace.
 */
public class MessageDialog extends Dialog {
	public static final int NONE = 0, ERROR = 1, INFORMATION = 2, QUESTION = 3, WARNING = 4;
	private String title, message;
	private String[] buttonLabels;
	private int defaultIndex;

	public MessageDialog(Shell parent, String title, Image titleImage, String message, int kind, String[] buttonLabels,
			int defaultIndex) {
		super(parent);
		this.title = title;
		this.message = message;
		this.buttonLabels = buttonLabels;
		this.defaultIndex = defaultIndex;
	}

	protected void configureShell(Shell shell) { shell.setText(title); }

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		new Label(area, SWT.NONE).setText(message);
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		for (int i = 0; i < buttonLabels.length; i++)
			createButton(parent, i, buttonLabels[i], i == defaultIndex);
	}

	protected void buttonPressed(int id) {
		setReturnCode(id);
		close();
	}

	protected void handleShellCloseEvent() {
		super.handleShellCloseEvent();
		setReturnCode(SWT.DEFAULT);
	}

	public static void openInformation(Shell parent, String title, String message) {
		new MessageDialog(parent, title, null, message, INFORMATION, new String[] {IDialogConstants.OK_LABEL}, 0).open();
	}

	public static void openError(Shell parent, String title, String message) {
		new MessageDialog(parent, title, null, message, ERROR, new String[] {IDialogConstants.OK_LABEL}, 0).open();
	}
}
