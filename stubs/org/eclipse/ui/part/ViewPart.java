// Stand-in of the host's ViewPart: a view with a site.
package org.eclipse.ui.part;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPartSite;

public abstract class ViewPart implements IViewPart {
	private IWorkbenchPartSite site;

	public void init(IWorkbenchPartSite site) { this.site = site; }
	public IWorkbenchPartSite getSite() { return site; }
	public abstract void createPartControl(Composite parent);
}
