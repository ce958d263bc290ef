// Stand-in of the host's resources IContainer: a resource holding other resources.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

public interface IContainer extends IResource {
	IFile getFile(IPath relative);
	IFolder getFolder(IPath relative);
	IResource[] members() throws CoreException;
}
