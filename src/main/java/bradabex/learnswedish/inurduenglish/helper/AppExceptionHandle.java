/*
 * Wraps one AlertDialog.Builder per instance to show alerts, messages, a view-based disclaimer and
 * an ON/OFF choice. The three constructors wire the buttons to a listener: Rate Us/Exit, OK with
 * an optional Cancel, or OK/Cancel for the choice dialogs. If the listener is null, a button press
 * dismisses the last created dialog instead. Each show method sets fields on the shared builder,
 * creates a dialog, stores it in alertDialog and shows it, so a title, message or button set by an
 * earlier call on the same instance carries over into later dialogs.
 */
package bradabex.learnswedish.inurduenglish.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import bradabex.learnswedish.inurduenglish.Constants;
import bradabex.learnswedish.inurduenglish.Listner.DialogClickListener;
import bradabex.learnswedish.inurduenglish.Listner.OptionDialogClickListener;

public class AppExceptionHandle {
    /**
     * The only code getErrorMessage maps to text.
     */
    private final int Error_1 = 1;

    private Context context;
    private AlertDialog.Builder builder;
    /**
     * Holds the most recently created dialog; it stays null until a show method runs, and the
     * null-listener branches of the button handlers dismiss it.
     */
    private Dialog alertDialog;
    /**
     * Which of these two listener fields is assigned depends on the constructor used; the other
     * stays null.
     */
    private DialogClickListener clickListener = null;
    private OptionDialogClickListener optionClickListener = null;

    public AppExceptionHandle(Context context,  DialogClickListener listener) {
        this.context = context;
        builder = new AlertDialog.Builder(this.context);
        this.clickListener =listener;
        // The handlers read the field at click time, not the constructor parameter, so they act on
        // whatever listener the field holds when the button is pressed.
        builder.setPositiveButton("Rate Us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                if (clickListener != null) {
                    clickListener.rateUsClick();
                } else {
                    alertDialog.dismiss();
                }
            }
        });

        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (clickListener != null) {
                    clickListener.cancelClick();
                } else {
                    alertDialog.dismiss();
                }
            }
        });
    }

    /**
     * When showNegative is false, the dialog gets a single OK button.
     */
    public AppExceptionHandle(Context context,  DialogClickListener listener, boolean showNegative) {
        this.context = context;
        builder = new AlertDialog.Builder(this.context);
        this.clickListener =listener;
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                if (clickListener != null) {
                    clickListener.okClick();
                } else {
                    alertDialog.dismiss();
                }
            }
        });
        if(showNegative) {
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (clickListener != null) {
                        clickListener.cancelClick();
                    } else {
                        alertDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Intended for the ON/OFF dialogs: list taps go to optionSelect and the buttons go to okClick
     * or cancelClick on the same listener.
     */
    public AppExceptionHandle(Context context, OptionDialogClickListener listener){
        this.context = context;
        builder = new AlertDialog.Builder(this.context);
        this.optionClickListener =listener;
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                if (optionClickListener != null) {
                    optionClickListener.okClick();
                } else {
                    alertDialog.dismiss();
                }
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (optionClickListener != null) {
                    optionClickListener.cancelClick();
                } else {
                    alertDialog.dismiss();
                }
            }
        });
    }

    /**
     * The preselected row is 0 (ON) when isAlarmON is true and 1 (OFF) otherwise; for example,
     * false gives !false ? 1 : 0 = 1. Because the dialog is not cancelable, the back key and
     * outside taps do not close it.
     */
    public void showAlarmOptionDialog(boolean isAlarmON ){
        builder.setTitle(Constants.notifDialogTitle);
        String[] options = {"ON", "OFF"};
        builder.setCancelable(false);
        // Tapping a row only reports its index to optionSelect; the dialog stays open until OK or
        // Cancel is pressed.
        builder.setSingleChoiceItems(options, !isAlarmON ? 1 : 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (optionClickListener != null) {
                    optionClickListener.optionSelect(item);
                }
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Performs the same steps as showAlarmOptionDialog on the shared builder.
     */
    public void showOptionDialog( boolean isAlarmON){
        builder.setTitle(Constants.notifDialogTitle);
        String[] options = {"ON", "OFF"};
        builder.setCancelable(false);
        builder.setSingleChoiceItems(options, !isAlarmON ? 1 : 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (optionClickListener != null) {
                    optionClickListener.optionSelect(item);
                }
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    public void showDisclaimerMessage(View view, String title){
        builder.setTitle(title);
        builder.setView(view);
        // Replaces the positive button set by the constructor with a listener-less OK that just
        // dismisses, and the builder keeps this change for later dialogs.
        builder.setPositiveButton("OK", null);
        alertDialog = builder.create();
        alertDialog.show();
    }

    public void showMessage(String message) {
        // No title is set here, so a title left on the builder by an earlier call still shows.
        builder.setMessage(message);
        alertDialog = builder.create();
        alertDialog.show();
    }

    public void showErrorMessage(int code) {
        // An unknown code yields an empty message; for example, code 2 matches no case and returns
        // "".
        String strErrorMsg = getErrorMessage(code);
        builder.setTitle("Alert");
        builder.setMessage(strErrorMsg);
        alertDialog = builder.create();
        alertDialog.show();
    }

    public void showEmptyDataDialog(String message) {
        builder.setTitle("No Data found!");
        builder.setMessage(message);
        alertDialog = builder.create();
        alertDialog.show();
    }

    public void showAlertDialog(String title, String message) {
        builder.setTitle(title);
        builder.setMessage(message);
        alertDialog = builder.create();
        alertDialog.show();
    }

    public String getErrorMessage(int errorCode) {
        String msg = "";
        switch (errorCode) {
            case Error_1:
                msg = "Error getting videos list, please try again.";
                break;
        }
        return msg;
    }

}
