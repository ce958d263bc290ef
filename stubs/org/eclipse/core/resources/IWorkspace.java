// Stand-in of the host's resources IWorkspace: the projects on disk.
package org.eclipse.core.resources;

public interface IWorkspace {
	IWorkspaceRoot getRoot();
}
