// Stand-in of the host's IWorkbenchPartSite: gives a part its shell.
package org.eclipse.ui;

import org.eclipse.swt.widgets.Shell;

public interface IWorkbenchPartSite {
	Shell getShell();
}
