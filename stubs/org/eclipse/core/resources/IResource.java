// Stand-in of the host's resources IResource: a handle on a file, folder, project or the root.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;

public interface IResource extends IAdaptable {
	int FILE = 1, FOLDER = 2, PROJECT = 4, ROOT = 8;
	int DEPTH_ZERO = 0, DEPTH_ONE = 1, DEPTH_INFINITE = 2;

	int getType();
	String getName();
	IContainer getParent();
	IProject getProject();
	IPath getFullPath();
	IPath getProjectRelativePath();
	IPath getLocation();
	String getFileExtension();
	boolean exists();
	boolean isAccessible();
	IWorkspace getWorkspace();
}
