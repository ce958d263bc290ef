// Stand-in of the host's WorkbenchPlugin: only the workbench's plug-in id.
package org.eclipse.ui.internal;

public class WorkbenchPlugin {
	public static final String PI_WORKBENCH = "org.eclipse.ui";
}
