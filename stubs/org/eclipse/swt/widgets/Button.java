// Stand-in of the host's SWT Button: pressed by the user's "press" line.
package org.eclipse.swt.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;

public class Button extends Control {
	private String text = "";

	public Button(Composite parent, int style) { super(parent, style); }
	public void setText(String text) { this.text = text; }
	public String getText() { return text; }
	public void addSelectionListener(SelectionListener listener) { hook(SWT.Selection, listener); }
}
