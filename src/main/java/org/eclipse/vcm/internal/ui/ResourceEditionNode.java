package org.eclipse.vcm.internal.ui;

import java.io.InputStream;

import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.IStructureComparator;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.graphics.Image;
import org.eclipse.vcm.internal.core.base.IResourceEdition;

/**
 * Compare node of a repository edition: a file edition gives its contents,
 * a folder or project edition its members.
 */
public class ResourceEditionNode implements ITypedElement, IStreamContentAccessor, IStructureComparator {

	private IResourceEdition edition;

	public ResourceEditionNode(IResourceEdition edition) {
		this.edition = edition;
	}
	/**
	 * Answers the members of a folder or project edition as nodes, or null for
	 * a file edition.
	 */
	public Object[] getChildren() {
		// File editions are leaves, so their contents are compared. Folder and project members are
		// fetched again on every call.
		if (edition.getType() == IResource.FILE)
			return null;
		try {
			IResourceEdition[] members = edition.fetchMembers(null);
			Object[] children = new Object[members.length];
			for (int i = 0; i < members.length; i++)
				children[i] = new ResourceEditionNode(members[i]);
			return children;
		} catch (CoreException e) {
			// A fetch failure is logged and treated as no members, so the compare goes on with
			// this side empty.
			WorkbenchVCMPlugin.log(e.getStatus());
			return new Object[0];
		}
	}
	public InputStream getContents() throws CoreException {
		return edition.fetchContents(null);
	}
	public IResourceEdition getEdition() {
		return edition;
	}
	public Image getImage() {
		return null;
	}
	public String getName() {
		return edition.getName();
	}
	public String getType() {
		// The type comes from the extension of the edition's name. For example, "a.txt" gives
		// "txt", the same as a local file of that name.
		return VCMResourceNode.getType(edition.getType(), new Path(edition.getName()).getFileExtension());
	}
}
