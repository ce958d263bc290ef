/*
 * Modal dialog in which the user picks a repository and then one of its team streams. The
 * repository table lists known repositories, filtered by type when types are given. Selecting a
 * repository makes it the input of the stream table, whose content provider fetches that
 * repository's streams. OK is enabled once a stream is selected or auto-selected; okPressed stores
 * the first selected stream as the result. checkSharing opens the dialog only for a project with
 * no sharing and applies the chosen stream. Prompts and errors appear in red on a single message
 * line.
 */
package org.eclipse.vcm.internal.ui;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.help.WorkbenchHelp;
import org.eclipse.ui.internal.model.AdaptableList;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.vcm.internal.core.base.IRepository;
import org.eclipse.vcm.internal.core.base.ISharingManager;
import org.eclipse.vcm.internal.core.base.ITeamStream;
import org.eclipse.vcm.internal.core.base.VCMPlugin;

/**
 * Dialog used to choose the repository and team stream a project is shared with.
 */
public class SharingDialog extends Dialog {
	/** The string resources to present to the user. */
	private String promptString;
	/**
	 * When null, repositories of every type are listed.
	 */
	private String[] validRepoTypes;

	/** The resulting output from the dialog */
	private ITeamStream result;
	
	/** The selected output if any. */
	private String teamStream;
	
	/** The message text widget. */
	private Label messageLine;

	/** The OK button. */
	private Button okButton;

	/** The table widget */
	TableViewer repositoryTable, teamStreamTable;
	
	/** Sizing constants  */
	private static final int SIZING_DIALOG_WIDTH = 400;
	/**
	 * Width and height hints applied to the dialog area in createDialogArea.
	 */
	private static final int SIZING_DIALOG_HEIGHT = 350;
	
	/**
	 * Passes null types, so no repositories are filtered out.
	 */
	public SharingDialog(Shell shell, String promptString) {
		this(shell, promptString, null);
	}
	
	/**
	 * Creates the dialog with the given prompt, offering only
	 * repositories of the given types (all when null).
	 */
	public SharingDialog(Shell shell, String promptString, String[] types) {
		// The shell is resizable, and initialize re-lays out both tables whenever it is resized.
		super(shell);
		setShellStyle(SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.RESIZE);
		this.promptString = promptString;
		this.validRepoTypes = types;
	}

	/**
	 * Does nothing if the project already has a sharing. If the dialog is cancelled, getResult
	 * stays null and no sharing is set.
	 */
	public static void checkSharing(Shell shell, IProject project) throws CoreException {
		ISharingManager mgr = VCMPlugin.getProvider().getSharingManager();
		
		if (mgr.getSharing(project) == null) {
			SharingDialog dialog = new SharingDialog(    
				shell, 
				WorkbenchVCMPlugin.getResourceString("sharingChoice", new Object[] {project.getName()})); //$NON-NLS-1$
			// getResult is read once open returns; only okPressed assigns it.
			dialog.open();
			ITeamStream stream = dialog.getResult();
			if (stream != null)
				mgr.setSharing(project, stream);
		}
	}
	

	/**
	 * @see Dialog#configureShell
	 */
	protected void configureShell(Shell shell) {
		// Sets the title and attaches the project sharing help context.
		super.configureShell(shell);
		shell.setText(WorkbenchVCMPlugin.getResourceString("SharingDialog.setSharing")); //$NON-NLS-1$
		WorkbenchHelp.setHelp(shell, 
			new Object[] {"org.eclipse.vcm.ui.project_sharing_dialog_context"}); //$NON-NLS-1$
	}

	/**
	 * @see Dialog#create
	 */
	public void create() {
		// initialize needs the OK button, both tables and the shell, which exist only after
		// super.create.
		super.create();
		initialize();
	}

	/**
	 * @see Dialog#createButtonsForButtonBar
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// Kept in a field so the selection handlers can enable and disable it.
		okButton =
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * @see Dialog#createDialogArea
	 */
	protected Control createDialogArea(Composite parent) {
		// The superclass's composite already has GridData, so the sizing hints are set on it.
		Composite top = (Composite) super.createDialogArea(parent);

		GridData data = (GridData) top.getLayoutData();
		data.widthHint = SIZING_DIALOG_WIDTH;
		data.heightHint = SIZING_DIALOG_HEIGHT;

		createLabel(top, promptString);
		// An empty label serves as a spacer between the prompt and the tables.
		createLabel(top, ""); //$NON-NLS-1$
		createSelectionGroup(top);
		
		// showError writes to this line, in red, for both guidance and errors.
		messageLine = new Label(top, SWT.NONE);
		messageLine.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		messageLine.setForeground(messageLine.getDisplay().getSystemColor(SWT.COLOR_RED));

		return top;
	}

	private Label createLabel(Composite parent, String text) {
		Label label = new Label(parent, SWT.LEFT);
		label.setText(text);
		GridData data = new GridData();
		data.horizontalSpan = 1;
		data.horizontalAlignment = GridData.FILL;
		label.setLayoutData(data);
		return label;
	}


	/**
	 * Both tables sit in one column; a selection in the repository table drives the contents of
	 * the stream table.
	 */
	protected Composite createSelectionGroup(Composite parent) {
		Composite selectionGroup = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		selectionGroup.setLayout(layout);
		selectionGroup.setLayoutData(
			new GridData(
				GridData.HORIZONTAL_ALIGN_FILL
					| GridData.GRAB_HORIZONTAL
					| GridData.GRAB_VERTICAL
					| GridData.FILL_BOTH));

		//Create the table
		repositoryTable = createTable(selectionGroup);
		repositoryTable.getTable().getColumn(0).setText(WorkbenchVCMPlugin.getResourceString("SharingDialog.repositories")); //$NON-NLS-1$
		// The input is an AdaptableList of repositories built in initialize.
		repositoryTable.setContentProvider(new WorkbenchContentProvider());
		repositoryTable.setLabelProvider(new WorkbenchLabelProvider());
		repositoryTable.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				repositorySelectionChanged((IStructuredSelection) event.getSelection());
			}
		});

		//Create the table
		teamStreamTable = createTable(selectionGroup);
		teamStreamTable.getTable().getColumn(0).setText(WorkbenchVCMPlugin.getResourceString("streams")); //$NON-NLS-1$
		// This table's input is the selected IRepository, so its provider fetches that
		// repository's streams.
		teamStreamTable.setContentProvider(getTeamStreamContentProvider());
		teamStreamTable.setLabelProvider(new WorkbenchLabelProvider());
		teamStreamTable.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				teamStreamSelectionChanged((IStructuredSelection) event.getSelection());
			}
		});
				
		return selectionGroup;
	}

	/**
	 * SWT.SINGLE allows one row at a time, so getFirstElement is the whole selection.
	 */
	protected TableViewer createTable(Composite parent) {
		Table table = new Table(parent, 
			SWT.SINGLE
				| SWT.BORDER
				| SWT.V_SCROLL
				| SWT.H_SCROLL
				| SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLayoutData(
			new GridData(
				GridData.HORIZONTAL_ALIGN_FILL
					| GridData.GRAB_HORIZONTAL
					| GridData.GRAB_VERTICAL
					| GridData.FILL_BOTH));
		// One column weighted 100 takes the full table width.
		setLayout(table);
		
		TableColumn col = new TableColumn(table, SWT.NONE);
		col.setResizable(true);
		return new TableViewer(table);
	}

	public ITeamStream getResult() {
		return result;
	}
	
	/**
	 * If fetching fails, the error is shown and logged, and an empty array leaves the stream table
	 * empty.
	 */
	protected IStructuredContentProvider getTeamStreamContentProvider() {
		return new SimpleContentProvider() {
			public Object[] getElements(Object inputElement) {
				IRepository repo = (IRepository) inputElement;
				try {
					return repo.fetchTeamStreams(null);
				} catch (CoreException e) {
					showError(WorkbenchVCMPlugin.getResourceString("SharingDialog.notAccessible")); //$NON-NLS-1$
					WorkbenchVCMPlugin.log(e.getStatus());
					return new Object[0];
				}
			}
		};
	}
	
	/**
	 * Initializes this dialog
	 */
	protected void initialize() {
		// OK stays disabled until a stream is chosen.
		okButton.setEnabled(false);

		Set typeSet = null;
		if (validRepoTypes != null) {
			// HashSet gives constant-time lookups on the location type in the loop below.
			typeSet = new HashSet(2 * validRepoTypes.length + 1);
			typeSet.addAll(Arrays.asList(validRepoTypes));
		}
		AdaptableList al = new AdaptableList();
		IRepository[] repos = VCMPlugin.getProvider().getKnownRepositories();
		for (int i = 0; i < repos.length; i++) {
			// A repository is listed only if its location type is in the set, or when no set was
			// given.
			if (typeSet == null || typeSet.contains(repos[i].getRepositoryLocation().getType())) {
				al.add(repos[i]);
			}
		}
		
		repositoryTable.setInput(al);
		// With no matching repository, the line explains what is missing; otherwise it asks the
		// user to choose one.
		if (al.size() == 0) {		
			showError(WorkbenchVCMPlugin.getResourceString("associatedLocation")); //$NON-NLS-1$
		} else {
			showError(WorkbenchVCMPlugin.getResourceString("selectRepository")); //$NON-NLS-1$
		}
		
		// Selecting the only known repository fires the listener, which loads its streams.
		if (repos.length == 1) {
			repositoryTable.setSelection(new StructuredSelection(repos[0]));
		}
		
		// Re-applies the weighted layout on every resize so the single column keeps filling each
		// table's width.
		getShell().addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				Table table = repositoryTable.getTable();
				setLayout(table);
				table.layout();
				
				table = teamStreamTable.getTable();
				setLayout(table);
				table.layout();
			}
		});
	}

	/**
	 * Records the selected stream before super.okPressed closes the dialog.
	 */
	protected void okPressed() {
		IStructuredSelection selection = (IStructuredSelection) teamStreamTable.getSelection();
		
		result = (ITeamStream) selection.getFirstElement();
		super.okPressed();
	}
	
	/**
	 * Identity comparison skips refetching when the same repository is reselected. setInput
	 * fetches the streams; if there is exactly one, it is selected, the message is cleared and OK
	 * is enabled; otherwise OK is disabled until the user picks one.
	 */
	public void repositorySelectionChanged(IStructuredSelection selection) {
		Object selectedItem = selection.getFirstElement();
		if (selectedItem != teamStreamTable.getInput()) {
			teamStreamTable.setInput(selectedItem);
			if (teamStreamTable.getTable().getItemCount() == 1) {
				teamStreamTable.setSelection(new StructuredSelection(teamStreamTable.getTable().getItem(0).getData()));
				showError(null);
				okButton.setEnabled(true);
			} else {
				showError(WorkbenchVCMPlugin.getResourceString("SharingDialog.selectStream")); //$NON-NLS-1$
				okButton.setEnabled(false);
			}
		}
	}

	/**
	 * Layout the table
	 */
	protected void setLayout(Table table) {
		// A fresh TableLayout with one column at weight 100 makes that column span the table.
		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData(100, true));
		table.setLayout(layout);
	}

	/**
	 * Shows an error message.
	 */
	void showError(String errorMsg) {
		// Null clears the message line.
		messageLine.setText(errorMsg == null ? "" : errorMsg); //$NON-NLS-1$
	}

	/**
	 * Any change in the stream table enables OK and clears the prompt.
	 */
	public void teamStreamSelectionChanged(IStructuredSelection selection) {
		okButton.setEnabled(true);
		showError(null);
	}
}
