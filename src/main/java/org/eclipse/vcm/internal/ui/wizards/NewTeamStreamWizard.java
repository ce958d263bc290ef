/*
 * Creates a team stream from one wizard page holding a read-only combo of the known repositories
 * and a name field. The page starts incomplete; each combo selection or name edit recomputes
 * completeness, and performFinish creates the stream in the repository at the combo's selected
 * index. The repositories array is filled while the page control is built, with combo item i
 * showing repositories[i], which keeps that index lookup aligned.
 */
package org.eclipse.vcm.internal.ui.wizards;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.vcm.internal.core.base.IRepository;
import org.eclipse.vcm.internal.core.base.VCMPlugin;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;

/**
 * Wizard that creates a new team stream in a known repository.
 */
public class NewTeamStreamWizard extends Wizard {

	private IRepository[] repositories;
	private Combo repositoryField;
	private Text nameField;
	private WizardPage page;

	/**
	 * @see Wizard#addPages()
	 */
	public void addPages() {
		// The page hands control creation to createPageControl, so the widgets land in the
		// wizard's fields that performFinish and updatePageComplete read.
		page = new WizardPage("newTeamStream", //$NON-NLS-1$
				WorkbenchVCMPlugin.getResourceString("NewTeamStreamWizard.title"), //$NON-NLS-1$
				WorkbenchVCMPlugin.getDefault().getImageDescriptor("wizban/newstream_wizban.gif")) { //$NON-NLS-1$
			public void createControl(Composite parent) {
				createPageControl(parent);
			}
		};
		// Finish stays disabled until updatePageComplete finds both a repository and a name.
		page.setPageComplete(false);
		addPage(page);
	}

	private void createPageControl(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(top, SWT.LEFT).setText(WorkbenchVCMPlugin.getResourceString("repositoryTitle")); //$NON-NLS-1$
		repositoryField = new Combo(top, SWT.READ_ONLY);
		repositoryField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		repositories = VCMPlugin.getProvider().getKnownRepositories();
		for (int i = 0; i < repositories.length; i++)
			repositoryField.add(repositories[i].getRepositoryLocation().getLocation());
		// With exactly one repository the user only has to type a name.
		if (repositories.length == 1)
			repositoryField.select(0);
		repositoryField.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updatePageComplete();
			}
		});

		new Label(top, SWT.LEFT).setText(WorkbenchVCMPlugin.getResourceString("NewTeamStreamWizard.name")); //$NON-NLS-1$
		nameField = new Text(top, SWT.BORDER);
		nameField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		nameField.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updatePageComplete();
			}
		});
		page.setControl(top);
	}
	/**
	 * Creates the team stream in the chosen repository. A failure is shown as
	 * the page's error message and keeps the wizard open.
	 */
	public boolean performFinish() {
		try {
			repositories[repositoryField.getSelectionIndex()].createTeamStream(nameField.getText(), null);
			return true;
		} catch (CoreException e) {
			// Returning false keeps the wizard open showing the status message, for example when
			// the name is taken.
			page.setErrorMessage(e.getStatus().getMessage());
			return false;
		}
	}

	/**
	 * Runs on every combo selection and name edit; it drops any error left by a failed finish, and
	 * a name of only spaces counts as not empty because the text is not trimmed.
	 */
	private void updatePageComplete() {
		// Complete once a repository is chosen and the name is not empty.
		page.setErrorMessage(null);
		page.setPageComplete(repositoryField.getSelectionIndex() >= 0 && nameField.getText().length() > 0);
	}
}
