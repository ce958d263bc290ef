// Stand-in of the host's SWT Text: keeps its text and sends Modify when it changes.
package org.eclipse.swt.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;

public class Text extends Control {
	private String text = "";

	public Text(Composite parent, int style) { super(parent, style); }

	/**
	 * Null is kept here; SWT throws.
	 */
	public void setText(String text) {
		this.text = text;
		notifyListeners(SWT.Modify, new Event());
	}

	public String getText() { return text; }
	public void addModifyListener(ModifyListener listener) { hook(SWT.Modify, listener); }
}
