// Stand-in of the host's resources Workspace: a root folder on disk and the project locations.
package org.eclipse.core.resources;

import java.io.File;
import java.util.HashMap;
import org.eclipse.core.runtime.Path;

public class Workspace implements IWorkspace {
	final File rootFolder;
	private final HashMap locations = new HashMap();

	public Workspace(File rootFolder) {
		this.rootFolder = rootFolder;
		ResourcesPlugin.workspace = this;
	}

	public IWorkspaceRoot getRoot() {
		return new Resource(this, IResource.ROOT, Path.ROOT);
	}

	File locate(String project) {
		File location = (File) locations.get(project);
		return location == null ? new File(rootFolder, project) : location;
	}

	void place(String project, File location) {
		locations.put(project, location);
	}
}
