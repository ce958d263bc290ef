// Stand-in of the host's SWT Label: headless, nothing is drawn.
package org.eclipse.swt.widgets;

public class Label extends Control {
	private String text = "";

	public Label(Composite parent, int style) { super(parent, style); }
	public void setText(String text) { this.text = text; }
	public String getText() { return text; }
}
