// Stand-in of the host's SWT SelectionAdapter: does nothing until overridden.
package org.eclipse.swt.events;

public abstract class SelectionAdapter implements SelectionListener {
	public void widgetSelected(SelectionEvent e) { }
	public void widgetDefaultSelected(SelectionEvent e) { }
}
