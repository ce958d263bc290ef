// Stand-in of the host's SWT Widget: keeps its data and listeners; nothing is drawn.
package org.eclipse.swt.widgets;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

public abstract class Widget {
	Display display;
	private Object data;
	private boolean disposed;
	private List types = new ArrayList(), listeners = new ArrayList();

	Widget(Widget parent, int style) {
		display = parent != null ? parent.display : Display.getCurrent();
		display.checkThread();
	}

	public Object getData() { return data; }
	public void setData(Object data) { this.data = data; }
	public Display getDisplay() { return display; }
	/**
	 * Only the flag is set: no Dispose event reaches listeners and later calls do not throw,
	 * unlike SWT, which does both.
	 */
	public void dispose() { disposed = true; }
	public boolean isDisposed() { return disposed; }
	public void addListener(int type, Listener listener) { hook(type, listener); }

	void hook(int type, Object listener) {
		types.add(Integer.valueOf(type));
		listeners.add(listener);
	}

	public void notifyListeners(int type, Event e) {
		e.type = type;
		e.widget = this;
		Object[] ts = types.toArray(), ls = listeners.toArray();
		for (int i = 0; i < ls.length; i++) {
			if (((Integer) ts[i]).intValue() != type)
				continue;
			if (ls[i] instanceof Listener)
				((Listener) ls[i]).handleEvent(e);
			else if (type == SWT.Selection)
				((SelectionListener) ls[i]).widgetSelected(new SelectionEvent(e));
			else if (type == SWT.Modify)
				((ModifyListener) ls[i]).modifyText(new ModifyEvent(e));
			else if (type == SWT.MouseDoubleClick)
				((MouseListener) ls[i]).mouseDoubleClick(new MouseEvent(e));
		}
	}
}
