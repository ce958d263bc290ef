// Stand-in of the core plug-in's provider: repositories in local folders, sharing kept in memory.
package org.eclipse.vcm.internal.core.base;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;

public class LocalProvider implements IVCMProvider, ISharingManager, ISubscriber {
	private final IRepository[] repositories;
	private final Map sharing = new HashMap();
	private final Map managed = new HashMap();
	private final Map bases = new HashMap();

	public LocalProvider(String[] repositoryFolders) {
		repositories = new IRepository[repositoryFolders.length];
		for (int i = 0; i < repositoryFolders.length; i++)
			repositories[i] = new LocalRepository(new File(repositoryFolders[i]));
	}

	static CoreException fail(String message, Throwable exception) {
		return new CoreException(new Status(IStatus.ERROR, "org.eclipse.vcm.core", 0, message, exception));
	}

	public ISharingManager getSharingManager() {
		return this;
	}

	public IRepository[] getKnownRepositories() {
		return (IRepository[]) repositories.clone();
	}

	public ITeamStream getSharing(IResource resource) {
		return (ITeamStream) sharing.get(resource.getProject());
	}

	public void setSharing(IProject project, ITeamStream stream) {
		if (stream == null)
			sharing.remove(project);
		else
			sharing.put(project, stream);
	}

	public void manage(IResource resource, int depth, boolean force) {
		managed.put(resource, Integer.valueOf(depth));
	}

	public boolean isManaged(IResource resource) {
		int levels = 0;
		for (IResource r = resource; r != null; r = r.getParent(), levels++) {
			Integer depth = (Integer) managed.get(r);
			if (depth != null && (depth.intValue() == IResource.DEPTH_INFINITE || depth.intValue() >= levels))
				return true;
		}
		return false;
	}

	public IResourceEdition getBaseVersion(IResource resource) {
		return (IResourceEdition) bases.get(resource);
	}

	public IResourceEdition getRemoteResource(IResource resource) throws CoreException {
		LocalStream stream = (LocalStream) getSharing(resource);
		if (stream == null)
			return null;
		String project = resource.getProject().getName();
		return new LocalEdition((LocalRepository) stream.getRepository(), project, stream.version(project), resource.getProjectRelativePath(), resource.getType());
	}

	public void loadProject(IProject project, IPath location, IProjectEdition edition, boolean overwrite, boolean manage, IProgressMonitor monitor) throws CoreException {
		if (location != null || !project.exists())
			project.create(location, monitor);
		load(project, (LocalEdition) edition, overwrite, manage);
	}

	public void load(IResource resource, IResourceEdition edition, boolean overwrite, boolean manage, IProgressMonitor monitor) throws CoreException {
		if (!resource.getProject().exists())
			resource.getProject().create(null, monitor);
		load(resource, (LocalEdition) edition, overwrite, manage);
	}

	private void load(IResource resource, LocalEdition edition, boolean overwrite, boolean manage) throws CoreException {
		if (!edition.exists())
			throw edition.notFound();
		copy(resource, edition, overwrite);
		if (manage)
			manage(resource, IResource.DEPTH_INFINITE, false);
	}

	private void copy(IResource resource, LocalEdition edition, boolean overwrite) throws CoreException {
		File source = edition.file();
		File target = resource.getLocation().toFile();
		if (source.isDirectory()) {
			target.mkdirs();
			String[] names = source.list();
			Arrays.sort(names);
			for (int i = 0; i < names.length; i++) {
				IPath path = new Path(names[i]);
				IContainer container = (IContainer) resource;
				boolean folder = new File(source, names[i]).isDirectory();
				copy(folder ? (IResource) container.getFolder(path) : container.getFile(path), edition.child(names[i]), overwrite);
			}
		} else {
			if (target.exists() && !overwrite)
				throw fail(resource.getFullPath() + " exists already", null);
			target.getParentFile().mkdirs();
			try {
				Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				throw fail("Cannot write " + resource.getFullPath(), e);
			}
		}
		bases.put(resource, edition);
	}
}
