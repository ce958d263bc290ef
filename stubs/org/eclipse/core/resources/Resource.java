// Stand-in of the host's resource handles: one class for every kind, reading the disk.
package org.eclipse.core.resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

class Resource implements IFile, IFolder, IProject, IWorkspaceRoot {
	private final Workspace workspace;
	private final int type;
	private final IPath path;

	Resource(Workspace workspace, int type, IPath path) {
		this.workspace = workspace;
		this.type = type;
		this.path = path;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return type == ROOT ? "" : path.lastSegment();
	}

	public IContainer getParent() {
		if (type == ROOT)
			return null;
		return path.segmentCount() == 1 ? workspace.getRoot() : new Resource(workspace, path.segmentCount() == 2 ? PROJECT : FOLDER, path.removeLastSegments(1));
	}

	public IProject getProject() {
		return type == ROOT ? null : new Resource(workspace, PROJECT, Path.ROOT.append(path.segment(0)));
	}

	public IPath getFullPath() {
		return path;
	}

	public IPath getProjectRelativePath() {
		return path.removeFirstSegments(1);
	}

	public IPath getLocation() {
		if (type == ROOT)
			return new Path(workspace.rootFolder.getAbsolutePath());
		return new Path(workspace.locate(path.segment(0)).getAbsolutePath()).append(path.removeFirstSegments(1));
	}

	public String getFileExtension() {
		return path.getFileExtension();
	}

	/**
	 * Checks the disk on each call, unlike Eclipse, which answers from its workspace tree.
	 */
	public boolean exists() {
		File file = getLocation().toFile();
		return type == FILE ? file.isFile() : file.isDirectory();
	}

	/**
	 * Ignores whether a project is open, unlike Eclipse.
	 */
	public boolean isAccessible() {
		return exists();
	}

	public IWorkspace getWorkspace() {
		return workspace;
	}

	/**
	 * Never consults the adapter manager, unlike Eclipse.
	 */
	public Object getAdapter(Class adapter) {
		Class kind = type == FILE ? IFile.class : type == FOLDER ? IFolder.class : type == PROJECT ? IProject.class : IWorkspaceRoot.class;
		return adapter.isAssignableFrom(kind) ? this : null;
	}

	public IFile getFile(IPath relative) {
		return new Resource(workspace, FILE, path.append(relative));
	}

	public IFolder getFolder(IPath relative) {
		return new Resource(workspace, FOLDER, path.append(relative));
	}

	public IResource[] members() throws CoreException {
		if (!exists())
			throw failure("Resource " + path + " does not exist.", null);
		File folder = getLocation().toFile();
		String[] names = folder.list();
		Arrays.sort(names);
		IResource[] members = new IResource[names.length];
		for (int i = 0; i < names.length; i++) {
			int kind = !new File(folder, names[i]).isDirectory() ? FILE : type == ROOT ? PROJECT : FOLDER;
			members[i] = new Resource(workspace, kind, path.append(names[i]));
		}
		return members;
	}

	public IProject getProject(String name) {
		return new Resource(workspace, PROJECT, Path.ROOT.append(name));
	}

	/**
	 * Creating a project that already exists does not fail here, unlike Eclipse.
	 */
	public void create(IPath location, IProgressMonitor monitor) throws CoreException {
		File folder = location == null ? new File(workspace.rootFolder, getName()) : location.toFile();
		workspace.place(getName(), folder);
		if (!folder.mkdirs() && !folder.isDirectory())
			throw failure("Could not create " + folder, null);
	}

	public InputStream getContents() throws CoreException {
		try {
			return new FileInputStream(getLocation().toFile());
		} catch (IOException e) {
			throw failure("Could not read " + path, e);
		}
	}

	private CoreException failure(String message, Throwable exception) {
		return new CoreException(new Status(IStatus.ERROR, "org.eclipse.core.resources", 0, message, exception));
	}

	public boolean equals(Object other) {
		return other instanceof Resource && ((Resource) other).type == type && ((Resource) other).path.equals(path);
	}

	public int hashCode() {
		return type + 31 * path.hashCode();
	}
}
