// Stand-in of the host's Viewer: an input and a selection over a widget.
package org.eclipse.jface.viewers;

public abstract class Viewer {
	public abstract Object getInput();
	public abstract ISelection getSelection();
	public abstract void setInput(Object input);
	public abstract void setSelection(ISelection selection);
}
