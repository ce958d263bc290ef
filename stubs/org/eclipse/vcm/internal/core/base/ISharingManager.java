// Stand-in of the core plug-in's sharing manager.
package org.eclipse.vcm.internal.core.base;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public interface ISharingManager {
	ITeamStream getSharing(IResource resource);
	void setSharing(IProject project, ITeamStream stream);
	void manage(IResource resource, int depth, boolean force);
	IResourceEdition getBaseVersion(IResource resource);
	void loadProject(IProject project, IPath location, IProjectEdition edition, boolean overwrite, boolean manage, IProgressMonitor monitor) throws CoreException;
	void load(IResource resource, IResourceEdition edition, boolean overwrite, boolean manage, IProgressMonitor monitor) throws CoreException;
}
