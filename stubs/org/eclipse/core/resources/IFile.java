// Stand-in of the host's resources IFile: a file in a project.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;

public interface IFile extends IResource {
	java.io.InputStream getContents() throws CoreException;
}
