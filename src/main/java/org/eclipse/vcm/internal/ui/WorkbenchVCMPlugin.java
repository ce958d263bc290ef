package org.eclipse.vcm.internal.ui;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IAdapterManager;
import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.vcm.internal.core.base.IRepository;
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.core.base.ISharingManager;
import org.eclipse.vcm.internal.core.base.ISubscriber;
import org.eclipse.vcm.internal.core.base.ITeamStream;
import org.eclipse.vcm.internal.core.base.VCMPlugin;
import org.eclipse.vcm.internal.ui.model.VCMAdapterFactory;

/**
 * Plugin type for the UI package. Provides:
 *
 * <ul>
 * <li>
 * central access to image descriptors
 * </li>
 * </ul>
 * 
 */
public class WorkbenchVCMPlugin extends AbstractUIPlugin {

	/**
	 * Global singleton instance
	 */
	private static WorkbenchVCMPlugin instance;

	public static final String ID = "org.eclipse.vcm.ui" ; //$NON-NLS-1$

	// internal cache of image descriptors
	private Hashtable imageDescriptors = new Hashtable(20);

	private static ResourceBundle resourceBundle;

	private static ISelection cachedSelection = null;
	private static IRepository cachedRepository = null;

/**
 * Creates the WorkbenchVCMPlugin and sets the singleton instance.
 * @param descriptor
 */
public WorkbenchVCMPlugin(IPluginDescriptor descriptor) {
	super(descriptor);
	// The protected constructor does not set instance or resourceBundle. Only this one makes
	// getDefault() and getResourceString work.
	instance = this;
	try {
		resourceBundle = ResourceBundle.getBundle("org.eclipse.vcm.internal.ui.WorkbenchVCMPluginResources"); //$NON-NLS-1$
	} catch (MissingResourceException e) {
		// A missing bundle is tolerated here. getResourceString then returns "!key!" for every
		// key.
		resourceBundle = null;
	}
}
/**
 * Creates a new plugin for an existing descriptor.
 * 
 * @param descriptor
 * @param foo
 */
protected WorkbenchVCMPlugin(IPluginDescriptor descriptor, boolean foo) {
	super(descriptor);
}
/**
 * Given the id of an image and its base URL, create its image descriptor.
 * 
 * @param id The id of an image.
 * @param baseURL The base URL of the given image.
 */
protected void createImageDescriptor(String id, URL baseURL) {
	URL url = null;
	try {
		// Add "/full" to the URL to reach out to the right icon set
		url = new URL(baseURL, "icons/full/" + id); //$NON-NLS-1$
	} catch (MalformedURLException e) {
	}
	ImageDescriptor desc = ImageDescriptor.createFromURL(url);
	imageDescriptors.put(id, desc);
}
/**
 * Find a opened page with a VCM perspective.
 * The algorithm first try to find a page in the window given as 
 * a parameter.
 * If not found, check if another window exists and return the first
 * page with a VCM perspective found.
 */
private IWorkbenchPage findManagingPage(IWorkbenchWindow activeWindow) {	
	IWorkbenchPage[] pages = activeWindow.getPages();
	// Pages in the given window are searched first. Other windows follow, and the given window is
	// skipped so it is not scanned twice.
	for (int j = 0; j < pages.length; j++)
		if (pages[j].getPerspective().getId().equals("org.eclipse.vcm.ui.vcmPerspective")) //$NON-NLS-1$
			return pages[j];
	IWorkbenchWindow[] windows = activeWindow.getWorkbench().getWorkbenchWindows();
	for (int i = 0; i < windows.length; i++) {
		IWorkbenchWindow window = windows[i];
		if (window.equals(activeWindow))
			continue;
		pages = window.getPages();
		for (int j = 0; j < pages.length; j++) {
			if (pages[j].getPerspective().getId().equals("org.eclipse.vcm.ui.vcmPerspective")) //$NON-NLS-1$
				return pages[j];
		}
	}
	// Null when no open page in any window shows the VCM perspective.
	return null;
}
/**
 * Gets active workbench page.
 */
public static IWorkbenchPage getActivePage() {
	// Fails with a NullPointerException when no workbench window is active or the plugin instance
	// has not been set.
	return getDefault().getWorkbench().getActiveWorkbenchWindow().getActivePage();
}
/**
 * Returns the singleton workbench plugin instance.
 */
public static WorkbenchVCMPlugin getDefault() {
	return instance;
}
/**
 * Returns the image descriptor with the given relative path.
 */
public ImageDescriptor getImageDescriptor(String id) {
	return (ImageDescriptor)imageDescriptors.get(id);
}
/**
 * Returns the repository for the given structured selection.
 *
 * @param selection
 * @return IRepository
 */
public static IRepository getRepository(ISelection selection) {
	// The cache is checked by identity. It holds the last selection that resolved fully, including
	// an empty selection, which resolves to null.
	if (cachedSelection == selection)
		return cachedRepository;
	if (!(selection instanceof IStructuredSelection))
		return null;
		
	IStructuredSelection ss = (IStructuredSelection)selection;
	Iterator it = ss.iterator();
	IRepository repo = null;
	ISharingManager manager = VCMPlugin.getProvider().getSharingManager();
	// Every element must map to a shared resource in one repository. For example, two files shared
	// in different repositories give null. Early null results are not cached.
	while (it.hasNext()) {
		Object next = it.next();
		IResource resource = null;
		if (next instanceof IResource) {
			resource = (IResource)next;
		} else if (next instanceof IAdaptable) {
			IAdaptable adaptable = (IAdaptable)next;
			Object adapter = adaptable.getAdapter(IResource.class);
			if (adapter instanceof IResource)
				resource = (IResource)adapter;
		}
			
		if (resource == null)
			return null;
				
		ITeamStream ts = manager.getSharing(resource);
		if (ts == null)
			return null;
			
		IRepository current = ts.getRepository();
			
		if (repo == null) {
			repo = current;
		} else if (!repo.equals(current)) {
			return null;
		}
	}	
	// The cache is only updated after all elements agree.
	cachedSelection = selection;
	cachedRepository = repo;
	return repo;
}
/**
 * Returns the string from the plugin's resource bundle,
 * or 'key' if not found.
 */
public static String getResourceString(String key) {
	try {
		return resourceBundle.getString(key);
	} catch (MissingResourceException e) {
		return key;
	} catch (NullPointerException e) {
		return '!' + key + '!';
	}
}
/**
 * Returns the formatted resource string for the given key. Replaces the
 * argument markers in the string with the given arguments.
 */
public static String getResourceString(String key, Object[] args) {
	try {
		return MessageFormat.format(getResourceString(key), args);
	} catch (MissingResourceException e) {
		return key;
	} catch (NullPointerException e) {
		return '!' + key + '!';
	}
}
/**
 * Initializes the plugin images for the image registry.
 */
protected void initializeImages() {
	// Descriptors resolve against the plugin install URL under icons/full. They are stored by
	// their relative path, which is the key getImageDescriptor expects.
	URL baseURL = getDescriptor().getInstallURL();

	// clcl16 - local, enabled
	createImageDescriptor("clcl16/incom_synch.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("clcl16/outgo_synch.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("clcl16/conflict_synch.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("clcl16/ignorews_edit.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("clcl16/newstream_wiz.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("clcl16/refresh.gif", baseURL); //$NON-NLS-1$

	// cview16 - views
	createImageDescriptor("cview16/repo_rep.gif", baseURL); //$NON-NLS-1$

	// obj16 - local, model
	createImageDescriptor("obj16/repository_rep.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("obj16/teamstrm_rep.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("obj16/allversions_rep.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("obj16/allteamstrms_rep.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("obj16/prjversions_rep.gif", baseURL); //$NON-NLS-1$

	// clcl16 - remote
	createImageDescriptor("clcl16/catchup_rls.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("clcl16/release_rls.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("clcl16/catchuprelease_rls.gif", baseURL); //$NON-NLS-1$

	// wizban
	createImageDescriptor("wizban/mergestream_wizban.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("wizban/newconnect_wizban.gif", baseURL); //$NON-NLS-1$
	createImageDescriptor("wizban/newstream_wizban.gif", baseURL); //$NON-NLS-1$
}
/**
 * Sets the default values of this plug-in's preferences.
 */
protected void initializePreferences() {
	IPreferenceStore store = getPreferenceStore();
	store.setDefault("pref_vcm_switch_persp", true); //$NON-NLS-1$
	store.setDefault("pref_vcm_prompt_on_load", false); //$NON-NLS-1$
	store.setDefault("pref_vcm_validate_location", true); //$NON-NLS-1$
	store.setDefault("pref_vcm_always_free", false); //$NON-NLS-1$
	store.setDefault("pref_init_version_label", "v1"); //$NON-NLS-1$ //$NON-NLS-2$
	store.setDefault("pref_vcm_outgoing_prefix", ">"); //$NON-NLS-1$ //$NON-NLS-2$
}
/**
 * Logs the specified status to this plug-in's log.
 * 
 * @param status status to log
 */
public static void log(IStatus status) {
	// Needs getDefault() to be non-null, so it only works after the main constructor has run.
	getDefault().getLog().log(status);
}
/**
 * Puts the given resource under version control management.
 * We also ensure the parent is managed as well.
 * 
 * @param resource
 * @throws CoreException
 */
public static void manage(IResource resource) throws CoreException {
	ISharingManager manager = VCMPlugin.getProvider().getSharingManager();
	// A project has no parent to check, so it is managed directly.
	if (resource.getType() != IResource.PROJECT) {
		IResource parent = resource.getParent();
		// The method climbs toward the project until it finds a managed parent. The outermost
		// unmanaged ancestor is managed with IResource.DEPTH_INFINITE, and the method returns
		// without managing this resource by itself.
		if (!((ISubscriber)manager).isManaged(parent)) {
			manage(parent);
			return;
		}
	}
	manager.manage(resource, IResource.DEPTH_INFINITE, false);
}
/**
 * Startup method invoked when the plugin is activated.
 * It loads and initializes the preferences as well as the images.
 */
public void startup() throws CoreException {
	VCMAdapterFactory factory = new VCMAdapterFactory();
	IAdapterManager adapterManager = Platform.getAdapterManager();
	adapterManager.registerAdapters(factory, IRepository.class);
	adapterManager.registerAdapters(factory, IResourceEdition.class);
	adapterManager.registerAdapters(factory, ITeamStream.class);
	// These only set defaults. Values the user has stored still take precedence.
	initializePreferences();
	initializeImages();
}
/**
 * Convenience method to switch to the correct VCM perspective.
 * Loads the perspective if it's not already opened.
 *
 * @param window - The window from which the switch to a VCM perspective
 * should take place. The perspective changes for VCM local views are only
 * applied to a single window.
 */
public void switchToManagingPerspective(IWorkbenchWindow window) {
	try {
		// The switch happens only when the preference is on. It defaults to true in
		// initializePreferences.
		if (getPreferenceStore().getBoolean("pref_vcm_switch_persp")) { //$NON-NLS-1$
			IWorkbenchPage page = findManagingPage(window);
			if (page != null) { // do not open a new perspective
				IWorkbenchWindow vcmWindow = page.getWorkbenchWindow();
				// An existing VCM page in another window is brought forward rather than a second
				// one being opened in this window.
				if (!vcmWindow.equals(window))
					vcmWindow.getShell().forceFocus();
				vcmWindow.setActivePage(page);
				return;
			}
			// A new VCM page is opened only when no window already shows one.
			window.openPage("org.eclipse.vcm.ui.vcmPerspective", ResourcesPlugin.getWorkspace().getRoot()); //$NON-NLS-1$
		}
	} catch (CoreException e) {
		// Failures are logged and not passed on, so callers continue in the current perspective.
		log(e.getStatus());
	}
}
}
