// Stand-in of the host's SWT MouseListener: only double-clicks are fired, from the text screen.
package org.eclipse.swt.events;

public interface MouseListener {
	void mouseDoubleClick(MouseEvent e);
	void mouseDown(MouseEvent e);
	void mouseUp(MouseEvent e);
}
