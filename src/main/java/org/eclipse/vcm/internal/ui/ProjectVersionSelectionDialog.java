package org.eclipse.vcm.internal.ui;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.vcm.internal.core.base.IProjectEdition;
import org.eclipse.vcm.internal.core.base.IRepository;
import org.eclipse.vcm.internal.core.base.IVersionHistory;

/**
 * This dialog allows the user to select one or more versions of the
 * projects in a repository.
 */
public class ProjectVersionSelectionDialog extends Dialog {

	private IRepository repository;
	/**
	 * Null until OK is pressed; it stays null on cancel.
	 */
	private IProjectEdition[] result;

	// widgets
	private TableViewer versionTable;
	private Label messageLine;

/**
 * Constructs a dialog for the given repository.
 */
public ProjectVersionSelectionDialog(Shell parentShell, IRepository repository) {
	super(parentShell);
	this.repository = repository;
}
/* (non-Javadoc)
 * Method declared on Window.
 */
protected void configureShell(Shell newShell) {
	super.configureShell(newShell);
	newShell.setText(WorkbenchVCMPlugin.getResourceString("ProjectVersionSelectionDialog.title")); //$NON-NLS-1$
}
/* (non-Javadoc)
 * Method declared on Dialog.
 */
public void create() {
	// The versions are fetched once the OK button and the message line exist.
	super.create();
	// OK starts disabled, so it is enabled only once the user selects a row.
	getButton(IDialogConstants.OK_ID).setEnabled(false);
	// The input only triggers the fetch. The content provider ignores it and reads the repository
	// field.
	versionTable.setInput(repository);
}
/* (non-Javadoc)
 * Method declared on Dialog.
 */
protected Control createDialogArea(Composite parent) {
	Composite top = (Composite)super.createDialogArea(parent);
	new Label(top, SWT.LEFT).setText(WorkbenchVCMPlugin.getResourceString("versionsTitle")); //$NON-NLS-1$

	// SWT.MULTI lets several versions be picked at once.
	versionTable = new TableViewer(new Table(top, SWT.MULTI | SWT.BORDER));
	versionTable.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
	versionTable.setContentProvider(new SimpleContentProvider() {
		public Object[] getElements(Object input) {
			// One list holds the versions of all projects; projects without a history are skipped.
			// On a CoreException, the versions gathered before the failure are still shown, along
			// with the no-access message.
			ArrayList versions = new ArrayList();
			try {
				String[] projects = repository.fetchProjectNames(null);
				for (int i = 0; i < projects.length; i++) {
					IVersionHistory history = repository.fetchProjectHistory(projects[i], null);
					if (history != null)
						versions.addAll(Arrays.asList(history.getVersions()));
				}
			} catch (CoreException e) {
				messageLine.setText(WorkbenchVCMPlugin.getResourceString("ProjectVersionSelectionDialog.noAccess")); //$NON-NLS-1$
				WorkbenchVCMPlugin.log(e.getStatus());
			}
			return versions.toArray();
		}
	});
	versionTable.setLabelProvider(new WorkbenchLabelProvider());
	versionTable.setSorter(new RepositorySorter());
	versionTable.addSelectionChangedListener(new ISelectionChangedListener() {
		public void selectionChanged(SelectionChangedEvent event) {
			// OK is enabled while one or more versions are selected.
			getButton(IDialogConstants.OK_ID).setEnabled(!event.getSelection().isEmpty());
		}
	});

	messageLine = new Label(top, SWT.NONE);
	messageLine.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	return top;
}
/**
 * Answers the selected versions after OK, or null.
 */
public IProjectEdition[] getResult() {
	return result;
}
/* (non-Javadoc)
 * Method declared on Dialog.
 */
protected void okPressed() {
	// arraycopy checks each element's type at run time, so every selected row must be an
	// IProjectEdition or an ArrayStoreException is thrown.
	Object[] selected = ((IStructuredSelection)versionTable.getSelection()).toArray();
	result = new IProjectEdition[selected.length];
	System.arraycopy(selected, 0, result, 0, selected.length);
	super.okPressed();
}
}
