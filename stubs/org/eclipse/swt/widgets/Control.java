// Stand-in of the host's SWT Control: keeps its parent, layout data and enabled state; nothing is drawn.
package org.eclipse.swt.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;

public abstract class Control extends Widget {
	private Composite parent;
	private Object layoutData;
	private boolean enabled = true;

	public Control(Composite parent, int style) {
		super(parent, style);
		this.parent = parent;
		if (parent != null && !(this instanceof Shell))
			parent.children.add(this);
	}

	public Shell getShell() { return parent.getShell(); }
	public void setLayoutData(Object layoutData) { this.layoutData = layoutData; }
	public Object getLayoutData() { return layoutData; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; }
	public boolean getEnabled() { return enabled; }
	/**
	 * The colour is ignored.
	 */
	public void setForeground(Color color) { }
	public boolean forceFocus() { return true; }
	public void addControlListener(ControlListener listener) { hook(SWT.NONE, listener); }
	/**
	 * Only double-clicks are hooked; SWT also delivers mouse down and up.
	 */
	public void addMouseListener(MouseListener listener) { hook(SWT.MouseDoubleClick, listener); }

	public void dispose() {
		super.dispose();
		if (parent != null)
			parent.children.remove(this);
	}
}
