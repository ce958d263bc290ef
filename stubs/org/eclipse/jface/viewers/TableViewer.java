// Stand-in of the host's TableViewer: fills a headless table.
package org.eclipse.jface.viewers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Rows get only label-provider text, and unlike JFace there is no default label provider, so
 * setInput needs one set.
 */
public class TableViewer extends Viewer {
	private Table table;
	private IStructuredContentProvider contentProvider;
	private ILabelProvider labelProvider;
	private ViewerSorter sorter;
	private Object input;
	private List listeners = new ArrayList();

	public TableViewer(Table table) {
		this.table = table;
		table.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				fireSelectionChanged();
			}
		});
	}

	public Table getTable() { return table; }
	public void setContentProvider(IStructuredContentProvider provider) { contentProvider = provider; }
	public void setLabelProvider(ILabelProvider provider) { labelProvider = provider; }
	public ILabelProvider getLabelProvider() { return labelProvider; }
	public void setSorter(ViewerSorter sorter) { this.sorter = sorter; }
	public void addSelectionChangedListener(ISelectionChangedListener listener) { listeners.add(listener); }
	public Object getInput() { return input; }

	public void setInput(Object newInput) {
		Object oldInput = input;
		input = newInput;
		contentProvider.inputChanged(this, oldInput, newInput);
		Object[] elements = newInput == null ? new Object[0] : contentProvider.getElements(newInput).clone();
		if (sorter != null)
			sorter.sort(this, elements);
		// Rebuilding every row drops the table's selection without an event, where a JFace refresh
		// keeps selected elements selected.
		table.removeAll();
		for (int i = 0; i < elements.length; i++) {
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(labelProvider.getText(elements[i]));
			item.setData(elements[i]);
		}
	}

	public ISelection getSelection() {
		TableItem[] selected = table.getSelection();
		Object[] elements = new Object[selected.length];
		for (int i = 0; i < selected.length; i++)
			elements[i] = selected[i].getData();
		return new StructuredSelection(elements);
	}

	public void setSelection(ISelection selection) {
		List wanted = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).toList() : new ArrayList();
		List rows = new ArrayList();
		for (int i = 0; i < table.getItemCount(); i++)
			if (wanted.contains(table.getItem(i).getData()))
				rows.add(Integer.valueOf(i));
		int[] indices = new int[rows.size()];
		for (int i = 0; i < indices.length; i++)
			indices[i] = ((Integer) rows.get(i)).intValue();
		table.setSelection(indices);
		fireSelectionChanged();
	}

	private void fireSelectionChanged() {
		SelectionChangedEvent event = new SelectionChangedEvent(this, getSelection());
		Object[] targets = listeners.toArray();
		for (int i = 0; i < targets.length; i++)
			((ISelectionChangedListener) targets[i]).selectionChanged(event);
	}
}
