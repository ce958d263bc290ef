// Stand-in of the host's ResourcesPlugin: answers the workspace made last.
package org.eclipse.core.resources;

public class ResourcesPlugin {
	static IWorkspace workspace;

	public static IWorkspace getWorkspace() {
		return workspace;
	}
}
