/*
 * Main screen: its buttons start the other screens through the base startActivity helper, and its
 * notification dialog turns the daily alarm on or off and keeps the choice in SharedPref under
 * alarm_on. The dialog's selection lives in mAlarmOption: showNotificationDialog seeds it from the
 * stored flag, optionSelect overwrites it, and okClick acts on it. The same object is also the
 * DialogClickListener for the exit dialog shown on back.
 */
package bradabex.learnswedish.inurduenglish;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import bradabex.learnswedish.inurduenglish.Listner.DialogClickListener;
import bradabex.learnswedish.inurduenglish.Listner.OptionDialogClickListener;
import bradabex.learnswedish.inurduenglish.SharedPrefernc.SharedPref;
import bradabex.learnswedish.inurduenglish.helper.AppExceptionHandle;

/**
 * Main screen: opens the categories, the translator and the recent translations, sets the daily
 * notification, and asks before exit.
 */
public class MainActivitySwedish extends BaseActivitySwedish implements DialogClickListener {

    /**
     * The key is absent on a fresh install, where it reads as false and the dialog opens on OFF.
     */
    private static final String ALARM_PREF = "alarm_on";
    @BindView(R.id.cat_btn) Button catBtn;
    @BindView(R.id.translator_btn) Button translatorBtn;
    @BindView(R.id.recent_btn) Button recentBtn;
    @BindView(R.id.notification_btn) Button notificationBtn;
    /**
     * Option picked in the notification dialog: 0 is ON, 1 is OFF.
     */
    private int mAlarmOption;

    @Override
    protected void initializeData(Bundle savedInstanceState) {
        mContext = this;
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        catBtn.setOnClickListener(view -> startActivity(CatActivitySwedish.class));
        translatorBtn.setOnClickListener(view -> startActivity(TranslatorActivitySwdish.class));
        recentBtn.setOnClickListener(view -> startActivity(RecentActivitySwedish.class));
        notificationBtn.setOnClickListener(view -> showNotificationDialog());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    private void showNotificationDialog() {
        boolean isAlarmOn = SharedPref.getInstance(mContext).getBooleanPref(ALARM_PREF, false);
        // A stored true gives 0 and a false or absent flag gives 1, so OK pressed without a tap
        // keeps the current setting.
        mAlarmOption = isAlarmOn ? 0 : 1;
        new AppExceptionHandle(mContext, new OptionDialogClickListener() {
            @Override
            public void optionSelect(int type) {
                mAlarmOption = type;
            }

            @Override
            public void okClick() {
                // The alarm and the flag change only here; cancelClick touches neither, so tapping
                // OFF and then Cancel keeps the alarm scheduled.
                if (mAlarmOption == 0) {
                    Constants.setAlarmEveryDay(mContext);
                } else {
                    Constants.cancelAlarm(mContext);
                }
                SharedPref.getInstance(mContext).savePref(ALARM_PREF, mAlarmOption == 0);
            }

            @Override
            public void cancelClick() {
            }
        }).showAlarmOptionDialog(isAlarmOn);
    }

    @Override
    public void onBackPressed() {
        new AppExceptionHandle(mContext, this).showMessage("Do you want to exit?");
    }

    @Override
    public void okClick() {
    }

    @Override
    public void cancelClick() {
        // The exit dialog's cancel callback ends the screen, so back leaves only through the
        // dialog.
        finish();
    }

    @Override
    public void rateUsClick() {
        Constants.openStore(mContext, BuildConfig.APPLICATION_ID);
    }
}
