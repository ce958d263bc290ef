// Stand-in of the host's JFace Wizard: its pages, window title and finish.
package org.eclipse.jface.wizard;

import java.util.ArrayList;
import java.util.List;

public abstract class Wizard {
	private List pages = new ArrayList();
	private String windowTitle;
	WizardDialog container;

	public void addPages() { }

	public void addPage(WizardPage page) {
		pages.add(page);
		page.wizard = this;
	}

	public WizardPage[] getPages() { return (WizardPage[]) pages.toArray(new WizardPage[pages.size()]); }

	public boolean canFinish() {
		for (int i = 0; i < pages.size(); i++)
			if (!((WizardPage) pages.get(i)).isPageComplete())
				return false;
		return true;
	}

	public abstract boolean performFinish();

	public void setWindowTitle(String title) { windowTitle = title; }
	public String getWindowTitle() { return windowTitle; }
	public WizardDialog getContainer() { return container; }
}
