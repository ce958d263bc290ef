// Stand-in of the host's SWT Layout: kept on its composite, nothing is laid out.
package org.eclipse.swt.widgets;

public abstract class Layout {
}
