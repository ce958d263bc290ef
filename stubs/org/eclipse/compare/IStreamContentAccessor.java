// Stand-in of the host's IStreamContentAccessor: a compared element's contents.
package org.eclipse.compare;

import java.io.InputStream;

import org.eclipse.core.runtime.CoreException;

public interface IStreamContentAccessor {
	InputStream getContents() throws CoreException;
}
