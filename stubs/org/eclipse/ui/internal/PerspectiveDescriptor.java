// Stand-in of the host's perspective descriptor: only its id.
package org.eclipse.ui.internal;

import org.eclipse.ui.IPerspectiveDescriptor;

class PerspectiveDescriptor implements IPerspectiveDescriptor {
	private String id;

	PerspectiveDescriptor(String id) { this.id = id; }
	public String getId() { return id; }
}
