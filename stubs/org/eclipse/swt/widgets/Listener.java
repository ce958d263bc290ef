// Stand-in of the host's SWT Listener.
package org.eclipse.swt.widgets;

public interface Listener {
	void handleEvent(Event event);
}
