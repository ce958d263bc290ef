// Stand-in of the host's SWT Table: headless, nothing is drawn.
package org.eclipse.swt.widgets;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;

public class Table extends Composite {
	List items = new ArrayList(), columns = new ArrayList();

	public Table(Composite parent, int style) { super(parent, style); }
	public void setHeaderVisible(boolean show) { }
	public TableColumn getColumn(int index) { return (TableColumn) columns.get(index); }
	public int getItemCount() { return items.size(); }
	public TableItem getItem(int index) { return (TableItem) items.get(index); }
	public TableItem[] getItems() { return (TableItem[]) items.toArray(new TableItem[items.size()]); }

	public void removeAll() {
		TableItem[] all = getItems();
		for (int i = 0; i < all.length; i++)
			all[i].dispose();
		items.clear();
	}

	/**
	 * Every valid index is selected whatever the style, while SWT ignores all of them when a
	 * single-select table is given more than one.
	 */
	public void setSelection(int[] indices) {
		for (int i = 0; i < items.size(); i++)
			getItem(i).selected = false;
		for (int i = 0; i < indices.length; i++)
			if (indices[i] >= 0 && indices[i] < items.size())
				getItem(indices[i]).selected = true;
	}

	public TableItem[] getSelection() {
		List sel = new ArrayList();
		for (int i = 0; i < items.size(); i++)
			if (getItem(i).selected)
				sel.add(items.get(i));
		return (TableItem[]) sel.toArray(new TableItem[sel.size()]);
	}

	public void addSelectionListener(SelectionListener listener) { hook(SWT.Selection, listener); }
}
