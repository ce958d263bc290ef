// Stand-in of the host's JFace IDialogConstants: button ids and labels.
package org.eclipse.jface.dialogs;

public interface IDialogConstants {
	int OK_ID = 0, CANCEL_ID = 1, YES_ID = 2, NO_ID = 3, FINISH_ID = 16;
	String OK_LABEL = "OK", CANCEL_LABEL = "Cancel", YES_LABEL = "Yes", NO_LABEL = "No", YES_TO_ALL_LABEL = "Yes to All",
		FINISH_LABEL = "Finish";
}
