// Stand-in of the host's JFace Dialog: a dialog area above a button bar.
package org.eclipse.jface.dialogs;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Unlike JFace, the area and button bar go straight into the shell, which createContents returns
 * instead of a new composite.
 */
public abstract class Dialog extends Window {
	private Map buttons = new HashMap();

	protected Dialog(Shell parentShell) { super(parentShell); }

	protected Control createContents(Composite parent) {
		createDialogArea(parent);
		createButtonBar(parent);
		return parent;
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new GridLayout());
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		return area;
	}

	protected Control createButtonBar(Composite parent) {
		Composite bar = new Composite(parent, SWT.NONE);
		createButtonsForButtonBar(bar);
		return bar;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * The defaultButton flag is ignored here; JFace makes that button the shell's default.
	 */
	protected Button createButton(Composite parent, int id, String label, boolean defaultButton) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(label);
		button.setData(Integer.valueOf(id));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				buttonPressed(((Integer) e.widget.getData()).intValue());
			}
		});
		buttons.put(Integer.valueOf(id), button);
		return button;
	}

	protected Button getButton(int id) { return (Button) buttons.get(Integer.valueOf(id)); }

	protected void buttonPressed(int id) {
		if (id == IDialogConstants.OK_ID)
			okPressed();
		else if (id == IDialogConstants.CANCEL_ID)
			cancelPressed();
	}

	protected void okPressed() {
		setReturnCode(OK);
		close();
	}

	protected void cancelPressed() {
		setReturnCode(CANCEL);
		close();
	}
}
