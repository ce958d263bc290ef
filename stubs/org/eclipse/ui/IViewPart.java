// Stand-in of the host's IViewPart.
package org.eclipse.ui;

public interface IViewPart extends IWorkbenchPart {
}
