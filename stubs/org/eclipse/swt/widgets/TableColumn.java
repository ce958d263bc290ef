// Stand-in of the host's SWT TableColumn: keeps its header text; nothing is drawn.
package org.eclipse.swt.widgets;

public class TableColumn extends Widget {
	private String text = "";
	private boolean resizable = true;

	public TableColumn(Table parent, int style) {
		super(parent, style);
		parent.columns.add(this);
	}

	public void setText(String text) { this.text = text; }
	public String getText() { return text; }
	public void setResizable(boolean resizable) { this.resizable = resizable; }
}
