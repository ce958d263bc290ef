// Stand-in of the host's SWT TableItem: one row of a table, with its text and selected state.
package org.eclipse.swt.widgets;

public class TableItem extends Widget {
	private String text = "";
	boolean selected;

	public TableItem(Table parent, int style) {
		super(parent, style);
		parent.items.add(this);
	}

	public void setText(String text) { this.text = text; }
	public String getText() { return text; }
}
