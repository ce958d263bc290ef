// Stand-in of the host's SWT GridLayout: kept on its composite, nothing is laid out.
package org.eclipse.swt.layout;

import org.eclipse.swt.widgets.Layout;

public class GridLayout extends Layout {
	public int numColumns = 1, marginHeight = 5, marginWidth = 5;
}
