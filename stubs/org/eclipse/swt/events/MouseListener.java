// Stand-in of the host's SWT MouseListener: kept by controls, never fired (there is no mouse).
package org.eclipse.swt.events;

public interface MouseListener {
	void mouseDoubleClick(MouseEvent e);
	void mouseDown(MouseEvent e);
	void mouseUp(MouseEvent e);
}
