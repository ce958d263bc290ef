/*
 * Exercises the plug-in end to end through VCMExample: each test gets temporary workspace and
 * repository folders, the repository holding project p in versions v1 and v2, project q in v1 and
 * a HEAD stream listing p=v1. Typed lines are queued in a buffer that a Reader hands to the
 * display; run feeds them through VCMExample.run and returns only the text printed during that
 * call. Tests then check the screen, the files written and the sharing manager's state.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.vcm.internal.core.base.ISharingManager;
import org.eclipse.vcm.internal.core.base.ISubscriber;
import org.eclipse.vcm.internal.core.base.VCMPlugin;
import org.eclipse.vcm.internal.ui.WorkbenchVCMPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in's jobs through the start, with the user's lines fed to the display.
 */
public class VCMExampleTest {

	/**
	 * JUnit creates and deletes these folders around each test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File ws, repo;
	private StringBuffer input = new StringBuffer();
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private VCMExample start;

	@Before
	public void setUp() throws Exception {
		ws = tmp.newFolder("ws");
		repo = tmp.newFolder("repo");
		write(repo, "projects/p/v1/a.txt", "one");
		write(repo, "projects/p/v1/src/b.txt", "bee");
		write(repo, "projects/p/v2/a.txt", "two");
		write(repo, "projects/p/v2/src/b.txt", "bee");
		write(repo, "projects/p/v2/c.txt", "new");
		write(repo, "projects/q/v1/x.txt", "x");
		write(repo, "streams/HEAD", "p=v1");
		start(new String[] {repo.getPath()});
	}

	/**
	 * Builds a new VCMExample over the same input buffer, so a test can restart with other
	 * repository folders.
	 */
	private void start(String[] repositories) throws Exception {
		Reader reader = new Reader() {
			// Copies up to length characters from the front of the buffer and removes them; for
			// "close\n" a read asking for 100 answers 6, the next read -1, end of stream.
			public int read(char[] buffer, int offset, int length) {
				int n = Math.min(length, input.length());
				input.getChars(0, n, buffer, offset);
				input.delete(0, n);
				return n == 0 ? -1 : n;
			}
			public void close() {
			}
		};
		start = new VCMExample(new Display(reader, new PrintStream(out, true)), ws.getPath(), repositories);
	}

	private String run(String lines) {
		// Resetting first keeps the returned text to this call's screen.
		out.reset();
		input.append(lines);
		start.run();
		return out.toString();
	}

	private static void write(File folder, String path, String text) throws Exception {
		File file = new File(folder, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
	}

	private String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(ws, path).toPath()));
	}

	/**
	 * null gives project p; any other path a file handle under p, so "src/b.txt" is /p/src/b.txt.
	 */
	private IResource resource(String path) {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("p"); //$NON-NLS-1$
		return path == null ? (IResource)project : project.getFile(new org.eclipse.core.runtime.Path(path));
	}

	private ISharingManager manager() {
		return VCMPlugin.getProvider().getSharingManager();
	}

	@Test
	public void startupSetsDefaultsAndLabelsAndStrings() {
		// Closing the sharing dialog at once still shows the only repository as item 1, marked
		// with "*"; an unknown key comes back as itself.
		String screen = run("share /p\nclose\n");
		assertTrue(screen.contains("* 1. " + repo.getPath()));
		assertTrue(WorkbenchVCMPlugin.getDefault().getPreferenceStore().getBoolean("pref_vcm_switch_persp"));
		assertEquals("Choose the team stream to share project p with.", WorkbenchVCMPlugin.getResourceString("sharingChoice", new Object[] {"p"}));
		assertEquals("no.such.key", WorkbenchVCMPlugin.getResourceString("no.such.key"));
	}

	@Test
	public void getRepositoryAnswersTheOneRepositoryOfSharedResources() throws Exception {
		File other = tmp.newFolder("other");
		write(other, "streams/main", "");
		start(new String[] {repo.getPath(), other.getPath()});
		// Both projects load from the first repository; the second only supplies the stream main
		// used for q's sharing.
		run("AddToWorkspaceAction p@v1 q@v1\n");
		IProject q = ResourcesPlugin.getWorkspace().getRoot().getProject("q");
		StructuredSelection both = new StructuredSelection(new Object[] {resource("a.txt"), resource(null)});
		// Before any sharing, a file and its project resolve to no repository.
		assertNull(WorkbenchVCMPlugin.getRepository(both));
		manager().setSharing((IProject)resource(null), VCMPlugin.getProvider().getKnownRepositories()[0].fetchTeamStreams(null)[0]);
		manager().setSharing(q, VCMPlugin.getProvider().getKnownRepositories()[1].fetchTeamStreams(null)[0]);
		assertEquals(VCMPlugin.getProvider().getKnownRepositories()[0], WorkbenchVCMPlugin.getRepository(both));
		// A selection spanning projects shared from two repositories answers null.
		assertNull(WorkbenchVCMPlugin.getRepository(new StructuredSelection(new Object[] {resource("a.txt"), q})));
		// The last selection that resolved is cached by identity.
		manager().setSharing((IProject)resource(null), null);
		assertEquals(VCMPlugin.getProvider().getKnownRepositories()[0], WorkbenchVCMPlugin.getRepository(both));
	}

	@Test
	public void manageManagesTheOutermostUnmanagedAncestorDeep() throws Exception {
		write(ws, "p/src/b.txt", "bee");
		ISubscriber subscriber = (ISubscriber)manager();
		assertFalse(subscriber.isManaged(resource("a.txt")));
		WorkbenchVCMPlugin.manage(resource("src/b.txt"));
		assertTrue(subscriber.isManaged(resource(null)));
		assertTrue(subscriber.isManaged(resource("a.txt")));
	}

	@Test
	public void switchToManagingPerspectiveOpensThePageOnceThenFindsIt() {
		WorkbenchVCMPlugin plugin = WorkbenchVCMPlugin.getDefault();
		IWorkbenchWindow window = plugin.getWorkbench().getActiveWorkbenchWindow();
		plugin.switchToManagingPerspective(window);
		assertEquals("org.eclipse.vcm.ui.vcmPerspective", window.getActivePage().getPerspective().getId());
		// Switching again from the first page must reuse the page opened before, not open a third.
		window.setActivePage(window.getPages()[0]);
		plugin.switchToManagingPerspective(window);
		assertEquals(2, window.getPages().length);
		assertEquals(window.getPages()[1], window.getActivePage());
		plugin.getPreferenceStore().setValue("pref_vcm_switch_persp", false);
		window.setActivePage(window.getPages()[0]);
		plugin.switchToManagingPerspective(window);
		assertEquals(window.getPages()[0], window.getActivePage());
	}

	@Test
	public void checkSharingPreselectsTheOnlyRepositoryAndStream() {
		// A second share of a shared project shows no dialog; splitting on the heading gives one
		// more piece than occurrences, as long as the heading does not end the text.
		String screen = run("share /p\npress OK\nshare /p\n");
		assertTrue(screen.contains("table 2:\n* 1. HEAD\n[OK]\n"));
		assertEquals("HEAD", manager().getSharing(resource(null)).getName());
		assertEquals(1, screen.split("== Set Sharing ==").length - 1);
	}

	@Test
	public void addToWorkspaceLoadsAndAsksBeforeOverwriting() throws Exception {
		run("AddToWorkspaceAction p@v1\n");
		assertEquals("bee", read("p/src/b.txt"));
		assertEquals("p v1", manager().getBaseVersion(resource("a.txt")).getProjectName() + " " + manager().getBaseVersion(resource("a.txt")).getVersionName());
		run("AddToWorkspaceAction p@v2/a.txt\npress No\n");
		assertEquals("one", read("p/a.txt"));
		// Yes to All covers every overwrite of the line, so the question appears once.
		String screen = run("AddToWorkspaceAction p@v2/a.txt p@v2/src\npress Yes to All\n");
		assertEquals(1, screen.split("== Confirm Overwrite ==").length - 1);
		assertEquals("two", read("p/a.txt"));
		// Two editions of the same file disable the load.
		assertTrue(run("AddToWorkspaceAction p@v1/a.txt p@v2/a.txt\n").contains("AddToWorkspaceAction disabled"));
	}

	@Test
	public void addToWorkspaceStopsTheWholeLoadWhenTheQuestionIsClosed() throws Exception {
		write(ws, "p/a.txt", "mine");
		// Closing the overwrite question stops the whole load: a.txt keeps "mine" and c.txt is not
		// created.
		run("AddToWorkspaceAction p@v2/a.txt p@v2/c.txt\nclose\n");
		assertEquals("mine", read("p/a.txt"));
		assertFalse(new File(ws, "p/c.txt").exists());
	}

	@Test
	public void addToWorkspacePromptsForTheLocationWhenAsked() throws Exception {
		File elsewhere = tmp.newFolder("elsewhere");
		WorkbenchVCMPlugin.getDefault().getPreferenceStore().setValue("pref_vcm_prompt_on_load", true);
		// The line after the command is the folder typed at the location prompt; the project must
		// land there, not in the workspace.
		assertTrue(run("AddToWorkspaceAction q@v1\n" + elsewhere.getPath() + "\n").contains("Choose the folder to create project q in."));
		assertTrue(new File(elsewhere, "q/x.txt").exists());
		assertFalse(new File(ws, "q").exists());
	}

	@Test
	public void addVersionToStreamAddsTheChosenVersions() throws Exception {
		write(repo, "streams/dev", "");
		assertTrue(run("AddVersionToStreamAction :HEAD\n").contains("AddVersionToStreamAction disabled"));
		// HEAD leaves the action disabled; on dev, choosing all three versions with OK writes p=v2
		// and q=v1.
		run("AddVersionToStreamAction :dev\nselect 1 2 3\npress OK\n");
		String stream = new String(Files.readAllBytes(new File(repo, "streams/dev").toPath()));
		assertTrue(stream.contains("p=v2") && stream.contains("q=v1"));
	}

	@Test
	public void browseHistoryShowsTheVersionsOrTellsThereIsNone() throws Exception {
		run("AddToWorkspaceAction p@v1\n");
		// After loading v1 the file's history lists both versions; an unshared project has none, a
		// shared one lists p v1 and p v2.
		assertTrue(run("BrowseHistoryAction /p/a.txt\n").contains("HistoryView ==\ntable 1:\n  1. a.txt v1\n  2. a.txt v2\n"));
		assertTrue(run("BrowseHistoryAction /p\npress OK\n").contains("No history is available"));
		assertTrue(run("share /p\npress OK\nBrowseHistoryAction /p\n").contains("  1. p v1\n  2. p v2\n"));
	}

	@Test
	public void compareEditionsComparesTwo() {
		String screen = run("CompareEditionsAction p@v1 p@v2\n");
		// The title joins both edition labels; a.txt differs and c.txt exists only in v2.
		assertTrue(screen.contains("== Compare p v1 with p v2 ==\nchanged p\n  changed a.txt\n  only on the right c.txt\n"));
		assertTrue(run("CompareEditionsAction p@v1\npress OK\n").contains("Select exactly two editions to compare."));
	}

	@Test
	public void compareWithBaseVersionShowsLocalChanges() throws Exception {
		run("AddToWorkspaceAction p@v1\n");
		write(ws, "p/a.txt", "mine");
		// A local edit shows as changed against base version v1; a new local file appears only on
		// the left, and has no base version itself, so comparing it is disabled.
		assertTrue(run("CompareWithBaseVersionAction /p/a.txt\nselect 1 1\npress OK\n").contains("with a.txt v1 ==\nchanged a.txt\n"));
		write(ws, "p/src/d.txt", "dee");
		assertTrue(run("CompareWithBaseVersionAction /p/src\n").contains("changed src\n  only on the left d.txt\n"));
		assertTrue(run("CompareWithBaseVersionAction /p/src/d.txt\n").contains("disabled"));
	}

	@Test
	public void compareWithTeamStreamComparesReleasedFilesOnly() throws Exception {
		run("share /p\npress OK\nAddToWorkspaceAction p@v1\n");
		write(ws, "p/a.txt", "mine");
		// With p shared to HEAD a changed file compares, while a file never released gets a
		// message instead.
		assertTrue(run("CompareWithTeamStreamAction /p/a.txt\nselect 1 1\npress OK\n").contains("changed a.txt"));
		write(ws, "p/d.txt", "dee");
		assertTrue(run("CompareWithTeamStreamAction /p/d.txt\npress OK\n").contains("/p/d.txt has not been released to the team stream."));
	}

	@Test
	public void compareWithVersionComparesWithTheChosenVersion() throws Exception {
		// Without sharing no versions are found; after sharing, version 2 is picked and compared.
		assertTrue(run("AddToWorkspaceAction p@v1\nCompareWithVersionAction /p/a.txt\npress OK\n").contains("No versions of /p/a.txt were found."));
		run("share /p\npress OK\n");
		assertTrue(run("CompareWithVersionAction /p/a.txt\nselect 1 2\npress OK\n").contains("with a.txt v2 ==\nchanged a.txt\n"));
		String screen = run("CompareWithVersionAction /p\ndouble-click 1\nselect 1 2\ndouble-click 1\n");
		assertTrue(screen.contains("== Compare /p with p v2 ==\nchanged p\n  changed a.txt\n  only on the right c.txt\n"));
	}

	@Test
	public void newTeamStreamCreatesTheNamedStream() {
		// Finish is disabled while the name is empty; the existing name HEAD keeps the wizard open
		// with an error, then dev creates streams/dev.
		String screen = run("NewTeamStreamAction\ntype 1 HEAD\npress Finish\ntype 1 dev\npress Finish\n");
		assertTrue(screen.contains("text 1: \n[Finish] (disabled)\n"));
		assertTrue(screen.contains("text 1: HEAD\nStream HEAD exists already\n"));
		assertTrue(new File(repo, "streams/dev").exists());
	}
}
