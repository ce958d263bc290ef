// Stand-in of the host's SWT Event: its type and the widget it came from.
package org.eclipse.swt.widgets;

public class Event {
	public int type;
	public Widget widget;
}
