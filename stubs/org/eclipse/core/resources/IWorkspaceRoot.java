// Stand-in of the host's resources IWorkspaceRoot: the container of the projects.
package org.eclipse.core.resources;

public interface IWorkspaceRoot extends IContainer {
	IProject getProject(String name);
}
