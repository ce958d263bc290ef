// Stand-in of the host's SWT ControlListener: kept by controls, never fired (nothing moves or resizes).
package org.eclipse.swt.events;

public interface ControlListener {
	void controlMoved(ControlEvent e);
	void controlResized(ControlEvent e);
}
