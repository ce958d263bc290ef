// Stand-in of the core plug-in's resource edition: a path in one version of a project.
package org.eclipse.vcm.internal.core.base;

import java.io.InputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IResourceEdition {
	String getName();
	String getProjectName();
	IPath getProjectRelativePath();
	int getType();
	String getVersionName();
	IVersionHistory fetchVersionHistory(IProgressMonitor monitor) throws CoreException;
	void fetchStateInfo(IProgressMonitor monitor) throws CoreException;
	InputStream fetchContents(IProgressMonitor monitor) throws CoreException;
	IResourceEdition[] fetchMembers(IProgressMonitor monitor) throws CoreException;
}
