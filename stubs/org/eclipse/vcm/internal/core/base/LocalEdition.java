// Stand-in of the core plug-in's edition: a path in a version folder of the repository.
package org.eclipse.vcm.internal.core.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

class LocalEdition implements IProjectEdition {
	private final LocalRepository repository;
	private final String project;
	private final String version;
	private final IPath path;
	private final int missingType;

	LocalEdition(LocalRepository repository, String project, String version, IPath path, int missingType) {
		this.repository = repository;
		this.project = project;
		this.version = version;
		this.path = path;
		this.missingType = missingType;
	}

	public String getName() {
		return path.isEmpty() ? project : path.lastSegment();
	}

	public String getProjectName() {
		return project;
	}

	public IPath getProjectRelativePath() {
		return path;
	}

	public String getVersionName() {
		return version;
	}

	public int getType() {
		if (path.isEmpty())
			return IResource.PROJECT;
		File file = file();
		if (file != null && file.isDirectory())
			return IResource.FOLDER;
		return file != null && file.isFile() ? IResource.FILE : missingType;
	}

	File file() {
		if (version == null)
			return null;
		File folder = repository.versionFolder(project, version);
		return path.isEmpty() ? folder : new File(folder, path.toOSString());
	}

	boolean exists() {
		return file() != null && file().exists();
	}

	LocalEdition child(String name) {
		return new LocalEdition(repository, project, version, path.append(name), IResource.FILE);
	}

	public IVersionHistory fetchVersionHistory(IProgressMonitor monitor) throws CoreException {
		String[] versions = repository.list("projects/" + project, true);
		final List editions = new ArrayList();
		for (int i = 0; i < versions.length; i++) {
			LocalEdition edition = new LocalEdition(repository, project, versions[i], path, missingType);
			if (edition.exists())
				editions.add(edition);
		}
		if (editions.isEmpty())
			return null;
		return new IVersionHistory() {
			public IResourceEdition[] getVersions() {
				return (IResourceEdition[]) editions.toArray(new IResourceEdition[editions.size()]);
			}
		};
	}

	public void fetchStateInfo(IProgressMonitor monitor) throws CoreException {
		if (!exists())
			throw notFound();
	}

	public InputStream fetchContents(IProgressMonitor monitor) throws CoreException {
		if (!exists() || !file().isFile())
			throw notFound();
		try {
			return new FileInputStream(file());
		} catch (IOException e) {
			throw LocalProvider.fail("Cannot read " + path + " of " + project + " " + version, e);
		}
	}

	public IResourceEdition[] fetchMembers(IProgressMonitor monitor) throws CoreException {
		if (!exists() || !file().isDirectory())
			throw notFound();
		String[] names = file().list();
		Arrays.sort(names);
		IResourceEdition[] members = new IResourceEdition[names.length];
		for (int i = 0; i < names.length; i++)
			members[i] = child(names[i]);
		return members;
	}

	CoreException notFound() {
		if (version == null)
			return LocalProvider.fail("The stream holds no version of " + project, null);
		return LocalProvider.fail(getName() + " is not in " + project + " " + version, null);
	}

	public boolean equals(Object o) {
		if (!(o instanceof LocalEdition))
			return false;
		LocalEdition e = (LocalEdition) o;
		return e.repository.equals(repository) && e.project.equals(project) && (version == null ? e.version == null : version.equals(e.version)) && e.path.equals(path);
	}

	public int hashCode() {
		return project.hashCode() ^ path.hashCode() ^ (version == null ? 0 : version.hashCode());
	}
}
