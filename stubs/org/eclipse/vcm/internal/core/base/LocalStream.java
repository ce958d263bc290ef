// Stand-in of the core plug-in's team stream: a properties file of project=version.
package org.eclipse.vcm.internal.core.base;

import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

class LocalStream implements ITeamStream {
	private final LocalRepository repository;
	private final String name;

	LocalStream(LocalRepository repository, String name) {
		this.repository = repository;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public IRepository getRepository() {
		return repository;
	}

	public void addProjectFromVersion(IProjectEdition edition, boolean replace, IProgressMonitor monitor) throws CoreException {
		String project = edition.getProjectName();
		Properties properties = repository.read(name);
		if (!replace && properties.containsKey(project))
			throw LocalProvider.fail("Stream " + name + " already holds " + project, null);
		properties.setProperty(project, edition.getVersionName());
		repository.write(name, properties);
	}

	String version(String project) throws CoreException {
		return repository.read(name).getProperty(project);
	}

	public boolean equals(Object o) {
		return o instanceof LocalStream && ((LocalStream) o).repository.equals(repository) && ((LocalStream) o).name.equals(name);
	}

	public int hashCode() {
		return name.hashCode();
	}
}
