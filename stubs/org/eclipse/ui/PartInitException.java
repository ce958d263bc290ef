// Stand-in of the host's PartInitException.
package org.eclipse.ui;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

public class PartInitException extends CoreException {
	public PartInitException(IStatus status) { super(status); }
}
