// Stand-in of the host's IWorkbenchPart.
package org.eclipse.ui;

public interface IWorkbenchPart {
	IWorkbenchPartSite getSite();
}
