/*
 * Loads repository editions into the workspace as files, folders or projects, asking before
 * anything that already exists is overwritten. loadResources runs doLoadResources in a forked,
 * cancelable progress dialog inside a WorkspaceModifyOperation, and each edition gets 1000 units
 * of progress. For each edition, doLoadResource maps it to a workspace handle, confirms an
 * overwrite or, for a project not in the workspace, picks a location, then passes it to the
 * sharing manager. Every status that is not OK is gathered into one MultiStatus, which is logged
 * and thrown as WorkbenchVCMException. The confirmOverwrite flag is shared by all prompts in a
 * run, and "Yes to All" clears it so no later prompt appears.
 */
package org.eclipse.vcm.internal.ui;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.vcm.internal.core.base.IProjectEdition;
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.core.base.ISharingManager;
import org.eclipse.vcm.internal.core.base.VCMPlugin;

/**
 * Class loads resources from a repository into the workbench
 * or outside of the workbench in the file system
 */
public class ResourceLoader {

	/**
	 * Parent of every dialog opened here, and the source of the Display used to reach the UI
	 * thread from the forked operation.
	 */
	private Shell shell;
	
	// whether to ask for confirmation or overwrite
	// every time or to ask once only
	private boolean confirmOverwrite;
	
	/**
	 * Returned by doLoadResource on success; because it is OK, doLoadResources never merges it
	 * into the error status.
	 */
	private static final IStatus OK = 
		new Status(IStatus.OK, WorkbenchPlugin.PI_WORKBENCH, 1, WorkbenchVCMPlugin.getResourceString("ok"), null); //$NON-NLS-1$
	
	/**
	 * With confirm false, every existing resource or directory is overwritten without asking.
	 */
	public ResourceLoader(Shell shell, boolean confirm) {
		this.shell = shell;
		this.confirmOverwrite = confirm;
	}
	
	/**
	 * Returns true to overwrite and false to skip the resource. Cancel, or any return code outside
	 * 0 to 2, throws InterruptedException, which ends the whole load.
	 */
	private boolean confirmOverwrite(String msg) throws InterruptedException {
		if (confirmOverwrite == false)
			return true;
		
		String title = WorkbenchVCMPlugin.getResourceString("ResourceLoader.confirmOverwrite"); //$NON-NLS-1$
		final MessageDialog dialog = new MessageDialog(
			shell,
			title,
			null,
			msg,
			MessageDialog.QUESTION,
			new String[] {
				IDialogConstants.YES_LABEL,
				IDialogConstants.NO_LABEL,
				IDialogConstants.YES_TO_ALL_LABEL,
				IDialogConstants.CANCEL_LABEL
			},
			0);
			
		// The caller runs on a worker thread, so the dialog is opened on the display thread;
		// syncExec blocks until it closes, which makes the return code valid below.
		shell.getDisplay().syncExec(new Runnable() {
			public void run() {
				dialog.open();
			}
		});

		// The codes are indexes into the button labels above, so 2 is "Yes to All": it clears the
		// flag so later calls return true at once.
		switch (dialog.getReturnCode()) {
			case 0: return true;
			case 1: return false;
			case 2:
				confirmOverwrite = false;
				return true;
			case 3: 
			default:
				throw new InterruptedException();
		}
	}
	
	/**
	 * Returns null if the user declines to overwrite an existing directory, Path.EMPTY for the
	 * workspace default location, or the chosen directory plus the project name (location "/work"
	 * with project "p" gives "/work/p").
	 */
	private IPath createAtCustomLocation(final IProject project) throws CoreException, InterruptedException {
		// create the project outside of the workspace
		String location = ""; //$NON-NLS-1$
		
		// Without this preference, location stays empty and the project goes to the default
		// location.
		if (WorkbenchVCMPlugin.getDefault().getPreferenceStore().getBoolean("pref_vcm_prompt_on_load")) { //$NON-NLS-1$
			// Loads run in a forked progress operation, so the prompt is opened on the display thread.
			final String[] prompted = new String[1];
			shell.getDisplay().syncExec(new Runnable() {
				public void run() {
					prompted[0] = promptForLocation(project);
				}
			});
			// A null from the prompt means the directory dialog was cancelled.
			location = prompted[0];
			if (location == null)
				throw new InterruptedException();
		}

		File localFile = null;
		// An empty location means the project's directory would be the workspace root plus the
		// project name.
		if ("".equals(location)) //$NON-NLS-1$
			localFile = new File(project.getWorkspace().getRoot().getLocation().append(project.getName()).toOSString()); 
		else
			localFile = new File(new Path(location).append(project.getName()).toOSString()); 
			
		// A directory can exist on disk even though the project does not exist in the workspace,
		// so this is confirmed separately.
		if (localFile.exists()) {
			if (!confirmOverwrite(WorkbenchVCMPlugin.getResourceString("ResourceLoader.thisResourceExistsInFileSystem", new Object[] { localFile.getAbsolutePath()}))) { //$NON-NLS-1$
				return null;
			}
		}
		
		if (!"".equals(location)) //$NON-NLS-1$
			return new Path(location).append(project.getName());
		else
			return Path.EMPTY;
	}
	
	/*
	 * Ask to overwrite a resource
	 */
	private IStatus doLoadResource(IResourceEdition remote, IProgressMonitor monitor) throws  InterruptedException {
		// Cancellation is checked once per resource, before any prompt.
		try {
			if (monitor.isCanceled()) 
				throw new InterruptedException();

			// figure out which resource exists
			IResource local = getResource(remote);
			// Stays null for existing resources and for files and folders, so loadProject then
			// receives no location.
			IPath projectLocation = null;
			
			// if the local exists confirm the overwrite,
			// otherwise if it is a project check if we
			// have a custom location for it
			if (local.exists()) {
				// A declined overwrite gives an INFO status, which is not OK, so the caller merges
				// it and the load is reported as failing.
				if (!confirmOverwrite(WorkbenchVCMPlugin.getResourceString("ResourceLoader.thisResourceExists", new Object[]{ local.getFullPath().toOSString()}))) { //$NON-NLS-1$
					return new Status(IStatus.INFO, WorkbenchPlugin.PI_WORKBENCH, 1, WorkbenchVCMPlugin.getResourceString("ResourceLoader.resourceExists"), null); //$NON-NLS-1$
				}
			} else if (local.getType() == IResource.PROJECT){
				// Only a project missing from the workspace needs a location; null means the user
				// declined.
				projectLocation = createAtCustomLocation((IProject)local);
				if (projectLocation == null) {
					return new Status(IStatus.INFO, WorkbenchPlugin.PI_WORKBENCH, 1, WorkbenchVCMPlugin.getResourceString("ResourceLoader.resourceExists"), null); //$NON-NLS-1$
				}
			}
			ISharingManager mgr = VCMPlugin.getProvider().getSharingManager();
			
			if (local.getType() == IResource.PROJECT) {
				// Path.EMPTY stands for the default location and becomes null for loadProject.
				if (projectLocation != null && projectLocation.isEmpty())
					projectLocation = null;
				mgr.loadProject((IProject)local, projectLocation, (IProjectEdition) remote, local.exists(), true, monitor);
			} else {				
				mgr.load(local, remote, local.exists(), true, monitor);
			}
		} catch (CoreException e) {
			// A CoreException becomes this resource's status so the loop goes on with the rest,
			// whereas an InterruptedException propagates and stops it.
			return e.getStatus();				
		}
		return OK;
	}

	/*
	 * Checkout given resources
	 */
	final void doLoadResources(IResourceEdition[] remotes, MultiStatus error, IProgressMonitor monitor) throws InterruptedException {	
		try {
			// Three editions, for example, give 3000 units, and each SubProgressMonitor below
			// consumes 1000 of them.
			monitor.beginTask("", remotes.length * 1000); //$NON-NLS-1$
			monitor.setTaskName(WorkbenchVCMPlugin.getResourceString("ResourceLoader.addingTitle")); //$NON-NLS-1$
			for (int i = 0; i < remotes.length; i++) {
				monitor.subTask(WorkbenchVCMPlugin.getResourceString("ResourceLoader.adding", new Object[] {remotes[i].getName()})); //$NON-NLS-1$
				IStatus result = doLoadResource(remotes[i], new SubProgressMonitor(monitor, 1000));
				if (!result.isOK()) {
					error.merge(result);
				}
			}
		} finally {
			// Runs even when a cancel throws out of the loop.
			monitor.done();
		}
	}
	
	/**
	 *  Creates resources based on data from the
	 *  resource edition. This does not check to see
	 *  if the resource exists or if it is accessible
	 */
	private IResource getResource(IResourceEdition remote) {
		// Returns a handle that may not exist yet; the edition's type chooses file, folder or the
		// project itself.
		IWorkspace workspace  = ResourcesPlugin.getWorkspace();
		IProject project = workspace.getRoot().getProject(remote.getProjectName());
		IResource resource = null;
		
		switch (remote.getType()) {
			case IResource.FILE:
				resource = project.getFile(remote.getProjectRelativePath());
				break;
			case IResource.FOLDER:
				resource = project.getFolder(remote.getProjectRelativePath());
				break;
			case IResource.PROJECT:
				resource = project;
				break;
		}
		return resource;
	}
	
	/**
	 * Loads given resources
	 */
	public void loadResource(IResourceEdition edition) throws WorkbenchVCMException {
		// Wraps the single edition so that it shares the batch progress and error reporting.
		loadResources(new IResourceEdition[] {edition});
	}
	
	/**
	 * Loads given resources
	 */
	public void loadResources(final IResourceEdition[] editions) throws WorkbenchVCMException {
		// run(true, true, …) forks the work off the UI thread and enables the cancel button.
		ProgressMonitorDialog pdialog= new ProgressMonitorDialog(shell);
		final MultiStatus error = new MultiStatus("org.eclipse.vcm.ui", //$NON-NLS-1$
			1, WorkbenchVCMPlugin.getResourceString("ResourceLoader.addingError"), null); //$NON-NLS-1$
			
		try {
			pdialog.run(true, true, new WorkspaceModifyOperation() {
				public void execute(IProgressMonitor monitor) throws InterruptedException  {
					doLoadResources(editions, error, monitor);
				}
			});
		} catch (InvocationTargetException e) {
			// A CoreException from a plug-in outside org.eclipse.vcm adds a warning naming that
			// plug-in before its own status is merged; any other throwable is wrapped in an ERROR
			// status.
			IStatus status = null;
			Throwable t = e.getTargetException();
			if (t instanceof CoreException) {
				status = ((CoreException)t).getStatus();
				if (!status.getPlugin().startsWith("org.eclipse.vcm")) { //$NON-NLS-1$
					error.merge(new Status(IStatus.WARNING, 
						"org.eclipse.vcm.ui", //$NON-NLS-1$
						1, 
						WorkbenchVCMPlugin.getResourceString("ResourceLoader.plugin", new Object[] { status.getPlugin()}), null)); //$NON-NLS-1$
				}
			} else {
				status = new Status(IStatus.ERROR, 
					"org.eclipse.vcm.ui", //$NON-NLS-1$
					1, 
					WorkbenchVCMPlugin.getResourceString("internal"), //$NON-NLS-1$
					t);
			}
			error.merge(status);
		} catch (InterruptedException e) {
		}
		// Any gathered status, even INFO from a skipped overwrite, is logged and thrown.
		if (!error.isOK()) {
			WorkbenchVCMPlugin.log(error);
			throw new WorkbenchVCMException(error);
		}
	}

	/*
	 * Prompts for the project creation location. Returns null if
	 * cancelled and an empty string for the default location.
	 */
	private String promptForLocation(IResource project) {
		// Runs on the display thread through syncExec in createAtCustomLocation. The workspace
		// root also seeds the dialog's starting directory.
		IPath defaultLoc = project.getWorkspace().getRoot().getLocation();
	
		DirectoryDialog locationDialog = new DirectoryDialog(shell);
		locationDialog.setFilterPath(defaultLoc.toOSString());
		locationDialog.setText(WorkbenchVCMPlugin.getResourceString("ResourceLoader.dialogText")); //$NON-NLS-1$
		locationDialog.setMessage(WorkbenchVCMPlugin.getResourceString("ResourceLoader.location", new Object[] { project.getName()})); //$NON-NLS-1$
		// open returns null if cancel is hit
		String result = locationDialog.open();
		// DirectoryDialog returns null when cancelled.
		if (result == null)
			return null;
			
		IPath path = new Path(result);
		// Paths without a device are compared exactly; with a device, "C:" and "c:" match, so
		// "c:/ws" equals a root of "C:/ws" and gives "".
		if (defaultLoc.getDevice() == null) {
			if (defaultLoc.equals(path))
				return ""; //$NON-NLS-1$
		} else if (defaultLoc.getDevice().equalsIgnoreCase(path.getDevice())
				&& defaultLoc.setDevice(null).equals(path.setDevice(null))) {
			return ""; //$NON-NLS-1$
		}
		// Any other directory is returned as typed, and createAtCustomLocation appends the project
		// name to it.
		return result;		
	}
}
