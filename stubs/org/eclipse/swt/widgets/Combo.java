// Stand-in of the host's SWT Combo: keeps its items and selection; nothing is drawn.
package org.eclipse.swt.widgets;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;

public class Combo extends Control {
	private List items = new ArrayList();
	private int selection = -1;

	public Combo(Composite parent, int style) { super(parent, style); }
	public void add(String item) { items.add(item); }
	public String[] getItems() { return (String[]) items.toArray(new String[items.size()]); }
	public int getItemCount() { return items.size(); }
	/**
	 * Any index is kept, while SWT ignores out-of-range indices; getText here then fails on such
	 * an index.
	 */
	public void select(int index) { selection = index; }
	public int getSelectionIndex() { return selection; }
	public String getText() { return selection < 0 ? "" : (String) items.get(selection); }
	public void addSelectionListener(SelectionListener listener) { hook(SWT.Selection, listener); }
}
