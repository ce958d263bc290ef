// Stand-in of the host's SWT Shell: a window printed on the text screen of its display.
package org.eclipse.swt.widgets;

import org.eclipse.swt.SWT;

public class Shell extends Composite {
	private String text;

	public Shell(Display display) {
		super(null, SWT.NONE);
		this.display = display;
	}

	public Shell(Shell parent, int style) { super(parent, style); }
	public Shell getShell() { return this; }
	public void setText(String text) { this.text = text; }
	public String getText() { return text; }
	public void open() { display.show(text, this); }

	public void close() {
		notifyListeners(SWT.Close, new Event());
		if (!isDisposed())
			dispose();
	}
}
