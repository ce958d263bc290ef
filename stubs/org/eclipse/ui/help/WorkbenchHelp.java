// Stand-in of the host's WorkbenchHelp: there is no help system, so it does nothing.
package org.eclipse.ui.help;

import org.eclipse.swt.widgets.Control;

public class WorkbenchHelp {
	public static void setHelp(Control control, Object[] contexts) { }
}
