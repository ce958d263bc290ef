// Stand-in of the host's SWT SelectionEvent: the widget the event came from.
package org.eclipse.swt.events;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;

public class SelectionEvent {
	public Widget widget;

	public SelectionEvent(Event e) { widget = e.widget; }
}
