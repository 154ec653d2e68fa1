/*
 * Callbacks for a dialog with selectable options plus ok and cancel buttons.
 */
package bradabex.learnswedish.inurduenglish.Listner;

public interface OptionDialogClickListener {
    void optionSelect(int type);

    void okClick();

    void cancelClick();
}
