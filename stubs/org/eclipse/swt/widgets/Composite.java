// Stand-in of the host's SWT Composite: keeps its children in creation order; nothing is laid out.
package org.eclipse.swt.widgets;

import java.util.ArrayList;
import java.util.List;

public class Composite extends Control {
	List children = new ArrayList();

	public Composite(Composite parent, int style) { super(parent, style); }
	public Control[] getChildren() { return (Control[]) children.toArray(new Control[children.size()]); }
	/**
	 * The layout is dropped; SWT keeps and applies it.
	 */
	public void setLayout(Layout layout) { }
	public void layout() { }

	public void dispose() {
		Control[] cs = getChildren();
		for (int i = 0; i < cs.length; i++)
			cs[i].dispose();
		super.dispose();
	}
}
