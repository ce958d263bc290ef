// Stand-in of the host's SWT SelectionListener.
package org.eclipse.swt.events;

public interface SelectionListener {
	void widgetSelected(SelectionEvent e);
	void widgetDefaultSelected(SelectionEvent e);
}
