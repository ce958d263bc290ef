package org.eclipse.vcm.internal.ui.actions;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.vcm.internal.core.base.IResourceEdition;

/**
 * Base class of the actions on selected resource editions.
 */
public abstract class ResourceEditionAction extends VCMAction {

	/**
	 * Answers the selected resource editions.
	 */
	protected IResourceEdition[] getSelectedEditions() {
		// Elements that are not IResourceEdition are skipped, not adapted. A null selection gives
		// an empty array.
		ArrayList editions = new ArrayList();
		if (selection != null) {
			for (Iterator it = selection.iterator(); it.hasNext();) {
				Object next = it.next();
				if (next instanceof IResourceEdition)
					editions.add(next);
			}
		}
		return (IResourceEdition[])editions.toArray(new IResourceEdition[editions.size()]);
	}
}
