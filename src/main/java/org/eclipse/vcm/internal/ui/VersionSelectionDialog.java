package org.eclipse.vcm.internal.ui;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.help.WorkbenchHelp;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.vcm.internal.core.base.IRepository;
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.core.base.ISubscriber;
import org.eclipse.vcm.internal.core.base.ITeamStream;
import org.eclipse.vcm.internal.core.base.IVersionHistory;
import org.eclipse.vcm.internal.core.base.VCMPlugin;

/**
 * This dialog allows the user to select a resource edition.
 */
public class VersionSelectionDialog extends Dialog {

	private IResource resource;
	private IRepository[] repositories;
	private IResourceEdition result;

	// widgets
	private Combo repositoryField;
	TableViewer editionTable;
	private Button okButton;
	private Label messageLine;

	// sizing constants
	private final static int SIZING_DIALOG_WIDTH = 400;
	private final static int SIZING_DIALOG_HEIGHT = 250;
/**
 * Constructs a dialog for the give resource. 
 * 
 * @param parentShell
 * @param resource
 */
public VersionSelectionDialog(Shell parentShell, IResource resource) {
	// Adds SWT.RESIZE to the default style. The resize listener installed in createDialogArea only
	// has work to do because the shell can be resized.
	super(parentShell);
	this.resource = resource;
	setShellStyle(getShellStyle() | SWT.RESIZE);
}
/* (non-Javadoc)
 * Method declared on Window.
 */
protected void configureShell(Shell newShell) {
	super.configureShell(newShell);
	newShell.setText(WorkbenchVCMPlugin.getResourceString("VersionSelectionDialog.version")); //$NON-NLS-1$
	WorkbenchHelp.setHelp(newShell, new Object[] {"org.eclipse.vcm.ui.version_selection_dialog_context" }); //$NON-NLS-1$		
}
/* (non-Javadoc)
 * Method declared on Dialog.
 */
public void create() {
	// initialize() needs the combo, table, OK button and message line, and these exist only after
	// super.create() has built the contents. It must stay after that call.
	super.create();
	initialize();
}
/* (non-Javadoc)
 * Method declared on Dialog.
 */
protected void createButtonsForButtonBar(Composite parent) {
	// create OK and Cancel buttons
	okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	// OK stays disabled until an edition is selected. Only updateEnablement(null), reached from a
	// table selection change, turns it on.
	okButton.setEnabled(false);
	createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
}
/**
 * Creates the Combo control for the dialog.
 */	
protected Combo createCombo(Composite parent) {
	// READ_ONLY stops typed entries, so a selection index always maps to the same index in
	// repositories. The items are added in that order in initialize().
	Combo combo = new Combo(parent, SWT.READ_ONLY);
	GridData data = new GridData(GridData.FILL_HORIZONTAL);
	data.widthHint = 200;
	combo.setLayoutData(data);	
	return combo;
}
/* (non-Javadoc)
 * Method declared on Dialog.
 */
protected Control createDialogArea(Composite parent) {
	Composite top = (Composite)super.createDialogArea(parent);
	GridData data = (GridData)top.getLayoutData();
	data.widthHint = SIZING_DIALOG_WIDTH;
	data.heightHint = SIZING_DIALOG_HEIGHT;

	createLabel(top, WorkbenchVCMPlugin.getResourceString("repositoryTitle")); //$NON-NLS-1$

	repositoryField = createCombo(top);
	repositoryField.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent event) {
			handleRepositorySelectionChanged();
		}
	});

	// The empty label is only a spacer between the repository combo and the versions title.
	createLabel(top, ""); //$NON-NLS-1$

	createLabel(top, WorkbenchVCMPlugin.getResourceString("versionsTitle")); //$NON-NLS-1$

	editionTable = createTable(top);
	editionTable.setContentProvider(getEditionsContentProvider());
	editionTable.setLabelProvider(new WorkbenchLabelProvider());
	editionTable.addSelectionChangedListener(new ISelectionChangedListener() {
		public void selectionChanged(SelectionChangedEvent event) {
			handleEditionSelectionChanged();
		}
	});
	editionTable.getTable().addMouseListener(new MouseAdapter() {
		public void mouseDoubleClick(MouseEvent e) {
			if (okButton.getEnabled())
				okPressed();
		}
	});
	editionTable.setSorter(new RepositorySorter());

	// Adjust the table column width to resize when the dialog area
	// resizes
	getShell().addControlListener(new ControlAdapter() {
		public void controlResized(ControlEvent e) {
			Table table = editionTable.getTable();
			VersionSelectionDialog.this.setLayout(table);
			table.layout();
		}
	});

	messageLine = new Label(top, SWT.NONE);
	messageLine.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	return top;
}
/** 
 * Creates a new label used as a description of a UI control in the
 * parent composite.
 * 
 * @param parent Composite
 * @return Label
 */
protected Label createLabel(Composite parent, String text) {
	Label label = new Label(parent, SWT.LEFT);
	label.setText(text);
	GridData data = new GridData();
	data.horizontalSpan = 1;
	data.horizontalAlignment = GridData.FILL;
	label.setLayoutData(data);
	return label;
}
/**
 * Creates the table control for the dialog.
 */
protected TableViewer createTable(Composite parent) {
	Table table = new Table(parent, SWT.SINGLE | SWT.BORDER);
	table.setLayoutData(new GridData(GridData.FILL_BOTH));
	TableLayout layout = new TableLayout();
	table.setLayout(layout);
	TableColumn col = new TableColumn(table, SWT.NONE);
	col.setResizable(false);
	layout.addColumnData(new ColumnWeightData(100, false));
	return new TableViewer(table);
}
/**
 * Creates a content provider for the version table.
 * 
 * @return
 */
protected IStructuredContentProvider getEditionsContentProvider() {
	return new SimpleContentProvider() {
		public Object[] getElements(Object input) {
			// One-element arrays carry the result and the failure out of the Runnable, which can
			// only capture final locals.
			final IVersionHistory[] history = new IVersionHistory[1];
			final CoreException[] exception = new CoreException[1];
			final IRepository repository = (IRepository)input;
			// BusyIndicator runs the Runnable synchronously on the UI thread, so history and
			// exception are filled in when it returns.
			BusyIndicator.showWhile(getShell().getDisplay(), new Runnable() {
				public void run() {
					try {
						// Non-project resources get their history from their remote edition, and
						// the selected repository is ignored. Projects are looked up by name in
						// the selected repository.
						if (resource.getType() != IResource.PROJECT) {
							IResourceEdition edition = ((ISubscriber)VCMPlugin.getProvider().getSharingManager()).getRemoteResource(resource);
							if (edition != null)
								history[0] = edition.fetchVersionHistory(null);
						} else {
							history[0] = repository.fetchProjectHistory(resource.getName(), null);
						}
					} catch (CoreException e) {
						exception[0] = e;
					}
				}
			});
			
			// A fetch failure is checked first and logged. The table then shows no rows.
			if (exception[0] != null) {
				updateEnablement(WorkbenchVCMPlugin.getResourceString("VersionSelectionDialog.noAccess")); //$NON-NLS-1$
				WorkbenchVCMPlugin.log(exception[0].getStatus());
				return new Object[0];
			}
			if (history[0] == null) {
				updateEnablement(WorkbenchVCMPlugin.getResourceString("VersionSelectionDialog.noMatches")); //$NON-NLS-1$
				return new Object[0];
			}
			return history[0].getVersions();
		}
	};
}
/**
 * Returns the user's selection.
 */
public IResourceEdition getResult() {
	return result;
}
/**
 * Notification that the user has changed resource selection. 
 */
protected void handleEditionSelectionChanged() {
	updateEnablement(editionTable.getSelection().isEmpty() ? WorkbenchVCMPlugin.getResourceString("VersionSelectionDialog.selectResource") : null); //$NON-NLS-1$
}
/**
 * Notification that the user has changed repository selection. 
 */
protected void handleRepositorySelectionChanged() {
	IRepository selected = null;
	// The index is -1 when nothing is selected, and the input then becomes null.
	int index = repositoryField.getSelectionIndex();
	if (index >= 0)
		selected = repositories[index];

	// Identity check, so choosing the repository already shown does not fetch again. setInput
	// calls getElements right away, so the item count below is current.
	if (editionTable.getInput() != selected) {
		showError(null);
		editionTable.setInput(selected);
		if (editionTable.getTable().getItemCount() == 0) {
			// A message that getElements has shown, such as a failed fetch, stays.
			if (messageLine.getText().length() == 0)
				updateEnablement(WorkbenchVCMPlugin.getResourceString("VersionSelectionDialog.noMatches")); //$NON-NLS-1$
		} else {
			// The prompt is a non-null message, so OK stays disabled until an edition is chosen.
			updateEnablement(WorkbenchVCMPlugin.getResourceString("VersionSelectionDialog.selectResource")); //$NON-NLS-1$
		}
	}
}
/**
 * Initializes the dialog based on the previously specified resource.
 */
protected void initialize() {
	IRepository current = null;
	ITeamStream stream = VCMPlugin.getProvider().getSharingManager().getSharing(resource);
	if (stream != null)
		current = stream.getRepository();
	
	this.repositories = VCMPlugin.getProvider().getKnownRepositories();
	// With no known repositories the combo stays empty, OK stays disabled and only the message is
	// shown.
	if (this.repositories == null || this.repositories.length <= 0) {
		updateEnablement(WorkbenchVCMPlugin.getResourceString("associatedLocation")); //$NON-NLS-1$
		return;
	}
	int index = -1;
	for (int i = 0; i < this.repositories.length; i++) {
		repositoryField.add(this.repositories[i].getRepositoryLocation().getLocation());
		// The first repository equal to the resource's sharing repository is preselected. If the
		// resource is not shared or that repository is not listed, nothing is selected and the
		// table stays empty until the user picks one.
		if (index == -1 && this.repositories[i].equals(current))
			index = i;
	}
	if (index >= 0) {
		repositoryField.select(index);
		handleRepositorySelectionChanged();
	}
}
/** 
 * The Select button was pressed.
 * Find out which element has been selected.
 */
protected void okPressed() {
	IStructuredSelection selection = (IStructuredSelection)editionTable.getSelection();
	// The table is SWT.SINGLE, so the first element is the whole selection.
	result = (IResourceEdition)selection.getFirstElement();
	super.okPressed();
}
/**
 * Initializes the layout for the given table.
 */
protected void setLayout(Table table) {
	TableLayout layout = new TableLayout();
	layout.addColumnData(new ColumnWeightData(100, true));
	table.setLayout(layout);
}
/**
 * Displays an error message.
 */
void showError(String errorMsg) {
	messageLine.setForeground(messageLine.getDisplay().getSystemColor(SWT.COLOR_RED));
	// A null message clears the line. The red colour is set either way.
	if (errorMsg == null)
		errorMsg = ""; //$NON-NLS-1$
	messageLine.setText(errorMsg);
}
/**
 * Update the enablement of the buttons based on the given error message. Clear
 * the message line if the given message is <code>null</code>.
 */
protected void updateEnablement(String msg) {
	// Any non-null message, including a plain prompt, disables OK.
	if (msg != null) {
		okButton.setEnabled(false);
		showError(msg);
	} else {
		okButton.setEnabled(true);
		showError(null);
	}
}
}
