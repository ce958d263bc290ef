// The start: does the host workbench's part for the VCM UI plug-in, headless, on the stand-ins' text screen.
import java.io.File;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.Workspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IPluginDescriptor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.vcm.internal.core.base.IRepository;
import org.eclipse.vcm.internal.core.base.IResourceEdition;
import org.eclipse.vcm.internal.core.base.ITeamStream;
import org.eclipse.vcm.internal.core.base.IVersionHistory;
import org.eclipse.vcm.internal.core.base.LocalProvider;
import org.eclipse.vcm.internal.core.base.VCMPlugin;
import org.eclipse.vcm.internal.ui.SharingDialog;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;

/**
 * Drives the VCM actions from typed lines: the constructor sets up shell, workbench, workspace,
 * provider and plug-in once, run loops over input lines, execute turns each line into one action
 * call or a sharing check, and element resolves each argument token to a resource, an edition or a
 * team stream.
 */
public class VCMExample {

	private Display display;
	private Shell shell;
	private Workbench workbench;
	/**
	 * The one view part handed to every action; its site answers the shell made in the
	 * constructor, which is how actions get a parent for their dialogs.
	 */
	private IViewPart part;

	public VCMExample(Display display, String workspace, String[] repositories) throws CoreException {
		this.display = display;
		shell = new Shell(display);
		workbench = new Workbench(shell);
		new Workspace(new File(workspace));
		// Every repository folder goes to the provider, but element looks up streams and editions
		// only in the first known repository.
		VCMPlugin.setProvider(new LocalProvider(repositories));
		new WorkbenchVCMPlugin(new IPluginDescriptor() {
			public URL getInstallURL() {
				try {
					// The current working directory as a file URL; if conversion fails the
					// descriptor answers null.
					return new File("").getAbsoluteFile().toURI().toURL(); //$NON-NLS-1$
				} catch (MalformedURLException e) {
					return null;
				}
			}
		}).startup();
		final IWorkbenchPartSite site = new IWorkbenchPartSite() {
			public Shell getShell() {
				return shell;
			}
		};
		part = new IViewPart() {
			public IWorkbenchPartSite getSite() {
				return site;
			}
		};
	}

	public static void main(String[] args) throws CoreException {
		if (args.length < 2) {
			System.err.println("usage: java -cp target/classes VCMExample <workspace-folder> <repository-folder>..."); //$NON-NLS-1$
			System.exit(2);
		}
		// The repositories are every argument after the first: for "ws r1 r2" the array is {"r1",
		// "r2"}.
		String[] repositories = new String[args.length - 1];
		System.arraycopy(args, 1, repositories, 0, repositories.length);
		new VCMExample(new Display(new InputStreamReader(System.in), System.out), args[0], repositories).run();
	}

	/**
	 * Reads command lines from the display's input until its end.
	 */
	public void run() {
		display.println("commands: <Action> <element>... | share <project>  (elements: /project/path, project@version[/path], :stream)"); //$NON-NLS-1$
		String line;
		// Stops when the display's input ends; blank or whitespace-only lines are skipped without
		// reprinting the views.
		while ((line = display.readLine()) != null) {
			if (line.trim().length() == 0)
				continue;
			try {
				execute(line);
			} catch (Exception e) {
				display.println("error: " + e.getMessage()); //$NON-NLS-1$
			}
			workbench.printViews();
		}
	}

	private void execute(String line) throws Exception {
		StringTokenizer tokens = new StringTokenizer(line);
		String command = tokens.nextToken();
		ArrayList elements = new ArrayList();
		// All tokens are resolved before the command is checked, so one unresolvable element fails
		// the whole line, share included.
		while (tokens.hasMoreTokens())
			elements.add(element(tokens.nextToken()));
		if (command.equals("share")) { //$NON-NLS-1$
			SharingDialog.checkSharing(shell, (IProject)elements.get(0));
			return;
		}
		// The command is a simple class name in the actions package, made with its no-argument
		// constructor: CompareEditionsAction loads
		// org.eclipse.vcm.internal.ui.actions.CompareEditionsAction, and an unknown name throws
		// ClassNotFoundException.
		IActionDelegate delegate = (IActionDelegate)Class.forName("org.eclipse.vcm.internal.ui.actions." + command).newInstance(); //$NON-NLS-1$
		Action action = new Action();
		// View action delegates receive the part through init; any other delegate is cast to an
		// object action delegate and receives it through setActivePart.
		if (delegate instanceof IViewActionDelegate)
			((IViewActionDelegate)delegate).init(part);
		else
			((IObjectActionDelegate)delegate).setActivePart(action, part);
		// The selection holds the elements in token order; the action's enabled state after
		// selectionChanged decides both the printed word and whether run is called.
		delegate.selectionChanged(action, new StructuredSelection(elements.toArray()));
		display.println(command + (action.isEnabled() ? " enabled" : " disabled")); //$NON-NLS-1$ //$NON-NLS-2$
		if (action.isEnabled())
			delegate.run(action);
	}

	/**
	 * Accepts ":name" for a team stream, a workspace path without '@', or "project@version[/path]"
	 * for a repository edition.
	 */
	private Object element(String name) throws CoreException {
		IRepository repository = VCMPlugin.getProvider().getKnownRepositories()[0];
		if (name.startsWith(":")) { //$NON-NLS-1$
			ITeamStream[] streams = repository.fetchTeamStreams(null);
			for (int i = 0; i < streams.length; i++)
				if (streams[i].getName().equals(name.substring(1)))
					return streams[i];
			throw new IllegalArgumentException("no team stream " + name); //$NON-NLS-1$
		}
		int at = name.indexOf('@');
		if (at < 0) {
			IPath path = new Path(name);
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(path.segment(0));
			if (path.segmentCount() == 1)
				return project;
			IPath relative = path.removeFirstSegments(1);
			IResource folder = project.getFolder(relative);
			// An existing folder wins; otherwise a file handle is answered, which need not exist.
			return folder.exists() ? folder : (IResource)project.getFile(relative);
		}
		// For "p@v2/src" the project is "p" and the path "v2/src": segment "v2" picks the project
		// edition by version name, each later segment a member by name; any miss ends in the
		// exception below.
		IPath path = new Path(name.substring(at + 1));
		IVersionHistory history = repository.fetchProjectHistory(name.substring(0, at), null);
		IResourceEdition edition = history == null ? null : find(history.getVersions(), path.segment(0), true);
		for (int i = 1; edition != null && i < path.segmentCount(); i++)
			edition = find(edition.fetchMembers(null), path.segment(i), false);
		if (edition == null)
			throw new IllegalArgumentException("no edition " + name); //$NON-NLS-1$
		return edition;
	}

	/**
	 * Linear search answering the first edition whose version name (byVersion) or name equals
	 * name, or null.
	 */
	private IResourceEdition find(IResourceEdition[] editions, String name, boolean byVersion) {
		for (int i = 0; i < editions.length; i++)
			if (name.equals(byVersion ? editions[i].getVersionName() : editions[i].getName()))
				return editions[i];
		return null;
	}
}
