// Stand-in of the host's SWT ControlAdapter: does nothing until overridden.
package org.eclipse.swt.events;

public abstract class ControlAdapter implements ControlListener {
	public void controlMoved(ControlEvent e) { }
	public void controlResized(ControlEvent e) { }
}
