// Stand-in of the host's SWT ControlEvent: the widget the event came from.
package org.eclipse.swt.events;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;

public class ControlEvent {
	public Widget widget;

	public ControlEvent(Event e) { widget = e.widget; }
}
