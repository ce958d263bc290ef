// Stand-in of the host's resources IProject: a top-level container placed on disk.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IProject extends IContainer {
	void create(IPath location, IProgressMonitor monitor) throws CoreException;
}
