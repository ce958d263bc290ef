// Stand-in of the host's TableLayout: keeps its column data; nothing is laid out.
package org.eclipse.jface.viewers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Layout;

public class TableLayout extends Layout {
	private List columns = new ArrayList();

	public void addColumnData(ColumnWeightData data) { columns.add(data); }
}
