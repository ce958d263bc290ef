// Stand-in of the host's ISelection: a viewer's selection.
package org.eclipse.jface.viewers;

public interface ISelection {
	boolean isEmpty();
}
