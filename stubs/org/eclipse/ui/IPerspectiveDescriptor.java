// Stand-in of the host's IPerspectiveDescriptor.
package org.eclipse.ui;

public interface IPerspectiveDescriptor {
	String getId();
}
