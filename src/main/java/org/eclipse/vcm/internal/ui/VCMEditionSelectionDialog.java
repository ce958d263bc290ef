package org.eclipse.vcm.internal.ui;

import org.eclipse.compare.CompareUI;
import org.eclipse.core.resources.IResource;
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
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.core.base.IVersionHistory;

/**
 * This dialog allows the user to pick one of the given editions of a
 * resource, and compares the resource with it.
 */
public class VCMEditionSelectionDialog extends Dialog {

	/**
	 * resource and editions are set only by selectEdition before open(). createDialogArea reads
	 * both, so the dialog must be opened through selectEdition.
	 */
	private IResource resource;
	private IResourceEdition[] editions;
	/**
	 * Set only in okPressed.
	 */
	private IResourceEdition result;

	private TableViewer editionTable;

/**
 * Creates the dialog on the given shell.
 */
public VCMEditionSelectionDialog(Shell parentShell) {
	super(parentShell);
}
/* (non-Javadoc)
 * Method declared on Window.
 */
protected void configureShell(Shell newShell) {
	super.configureShell(newShell);
	newShell.setText(WorkbenchVCMPlugin.getResourceString("VCMEditionSelectionDialog.title")); //$NON-NLS-1$
}
/* (non-Javadoc)
 * Method declared on Dialog.
 */
protected void createButtonsForButtonBar(Composite parent) {
	super.createButtonsForButtonBar(parent);
	// OK stays disabled until an edition is selected.
	getButton(IDialogConstants.OK_ID).setEnabled(false);
}
/* (non-Javadoc)
 * Method declared on Dialog.
 */
protected Control createDialogArea(Composite parent) {
	Composite top = (Composite)super.createDialogArea(parent);
	new Label(top, SWT.LEFT).setText(WorkbenchVCMPlugin.getResourceString("VCMEditionSelectionDialog.select", new Object[] {resource.getFullPath()})); //$NON-NLS-1$

	// SWT.SINGLE allows at most one edition, and okPressed takes the first selected element.
	editionTable = new TableViewer(new Table(top, SWT.SINGLE | SWT.BORDER));
	editionTable.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
	editionTable.setContentProvider(new SimpleContentProvider() {
		public Object[] getElements(Object input) {
			// The input is the editions array as given to selectEdition.
			return (Object[])input;
		}
	});
	editionTable.setLabelProvider(new WorkbenchLabelProvider());
	editionTable.setSorter(new RepositorySorter());
	editionTable.addSelectionChangedListener(new ISelectionChangedListener() {
		public void selectionChanged(SelectionChangedEvent event) {
			getButton(IDialogConstants.OK_ID).setEnabled(!event.getSelection().isEmpty());
		}
	});
	// The input is set after the sorter and the listener, so the rows appear sorted from the
	// start.
	editionTable.setInput(editions);
	return top;
}
/**
 * Answers the chosen edition.
 */
public IResourceEdition getResult() {
	return result;
}
/* (non-Javadoc)
 * Method declared on Dialog.
 */
protected void okPressed() {
	result = (IResourceEdition)((IStructuredSelection)editionTable.getSelection()).getFirstElement();
	super.okPressed();
}
/**
 * Lets the user pick one of the given editions of the resource and, when
 * compare is true, compares the resource with it.
 *
 * @return the chosen edition, or null
 */
public IResourceEdition selectEdition(IResource resource, IResourceEdition[] editions, boolean compare) {
	this.resource = resource;
	this.editions = editions;
	open();
	// result is read after open() returns. The compare editor opens only when an edition was
	// chosen and compare is true.
	if (result != null && compare)
		CompareUI.openCompareEditor(new VCMCompareEditorInput(new VCMResourceNode(resource), new ResourceEditionNode(result)));
	return result;
}
/**
 * Lets the user pick one of the versions of the history and, when compare
 * is true, compares the resource with it.
 *
 * @return the chosen edition, or null
 */
public IResourceEdition selectEdition(IResource resource, IVersionHistory history, boolean compare) {
	// The history must not be null.
	return selectEdition(resource, history.getVersions(), compare);
}
}
