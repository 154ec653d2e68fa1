/*
 * Callbacks through which an interstitial ad helper reports its close, load and failure events.
 */
package bradabex.learnswedish.inurduenglish.Listner;

public interface InterAdListener {

    public void adClosed();
    public void adLoaded();
    public void AdFailed();
}
