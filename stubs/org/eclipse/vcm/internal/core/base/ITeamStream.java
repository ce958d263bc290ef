// Stand-in of the core plug-in's team stream.
package org.eclipse.vcm.internal.core.base;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public interface ITeamStream {
	String getName();
	IRepository getRepository();
	void addProjectFromVersion(IProjectEdition edition, boolean replace, IProgressMonitor monitor) throws CoreException;
}
