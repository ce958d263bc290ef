// Stand-in of the core plug-in's subscriber.
package org.eclipse.vcm.internal.core.base;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public interface ISubscriber {
	boolean isManaged(IResource resource);
	IResourceEdition getRemoteResource(IResource resource) throws CoreException;
}
