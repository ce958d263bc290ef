// Stand-in of the host's IViewActionDelegate.
package org.eclipse.ui;

public interface IViewActionDelegate extends IActionDelegate {
	void init(IViewPart view);
}
