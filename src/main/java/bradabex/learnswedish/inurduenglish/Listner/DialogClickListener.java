/*
 * Callback contract for a dialog's three buttons: ok, cancel and rate us.
 */
package bradabex.learnswedish.inurduenglish.Listner;

public interface DialogClickListener {
    void okClick();

    void cancelClick();

    void rateUsClick();
}
