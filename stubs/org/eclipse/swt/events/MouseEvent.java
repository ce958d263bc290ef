// Stand-in of the host's SWT MouseEvent: the widget the event came from.
package org.eclipse.swt.events;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;

public class MouseEvent {
	public Widget widget;

	public MouseEvent(Event e) { widget = e.widget; }
}
