// Stand-in of the host's ILabelProvider: gives an element's text.
package org.eclipse.jface.viewers;

public interface ILabelProvider {
	String getText(Object element);
}
