// Stand-in of the host's SWT MouseAdapter: does nothing until overridden.
package org.eclipse.swt.events;

public abstract class MouseAdapter implements MouseListener {
	public void mouseDoubleClick(MouseEvent e) { }
	public void mouseDown(MouseEvent e) { }
	public void mouseUp(MouseEvent e) { }
}
