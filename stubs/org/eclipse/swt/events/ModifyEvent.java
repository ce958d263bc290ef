// Stand-in of the host's SWT ModifyEvent: the widget the event came from.
package org.eclipse.swt.events;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;

public class ModifyEvent {
	public Widget widget;

	public ModifyEvent(Event e) { widget = e.widget; }
}
