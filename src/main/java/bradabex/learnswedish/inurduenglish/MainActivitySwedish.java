package bradabex.learnswedish.inurduenglish;

import android.os.Bundle;

import butterknife.OnClick;

import bradabex.learnswedish.inurduenglish.Listner.DialogClickListener;
import bradabex.learnswedish.inurduenglish.Listner.OptionDialogClickListener;
import bradabex.learnswedish.inurduenglish.SharedPrefernc.SharedPref;
import bradabex.learnswedish.inurduenglish.helper.AppExceptionHandle;

/**
 * Main screen: opens the categories, the translator and the recent translations, sets the daily
 * notification, and asks before exit.
 */
public class MainActivitySwedish extends BaseActivitySwedish implements DialogClickListener {

    private static final String ALARM_PREF = "alarm_on";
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
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
    }

    @OnClick(R.id.cat_btn)
    void openCategories() {
        startActivity(CatActivitySwedish.class);
    }

    @OnClick(R.id.translator_btn)
    void openTranslator() {
        startActivity(TranslatorActivitySwdish.class);
    }

    @OnClick(R.id.recent_btn)
    void openRecent() {
        startActivity(RecentActivitySwedish.class);
    }

    @OnClick(R.id.notification_btn)
    void showNotificationDialog() {
        boolean isAlarmOn = SharedPref.getInstance(mContext).getBooleanPref(ALARM_PREF, false);
        mAlarmOption = isAlarmOn ? 0 : 1;
        new AppExceptionHandle(mContext, new OptionDialogClickListener() {
            @Override
            public void optionSelect(int type) {
                mAlarmOption = type;
            }

            @Override
            public void okClick() {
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
        finish();
    }

    @Override
    public void rateUsClick() {
        Constants.openStore(mContext, getPackageName());
    }
}
