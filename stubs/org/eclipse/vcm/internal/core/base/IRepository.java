// Stand-in of the core plug-in's repository.
package org.eclipse.vcm.internal.core.base;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IRepository {
	IRepositoryLocation getRepositoryLocation();
	ITeamStream[] fetchTeamStreams(IProgressMonitor monitor) throws CoreException;
	IVersionHistory fetchProjectHistory(String projectName, IProgressMonitor monitor) throws CoreException;
	String[] fetchProjectNames(IProgressMonitor monitor) throws CoreException;
	ITeamStream createTeamStream(String name, IProgressMonitor monitor) throws CoreException;
}
