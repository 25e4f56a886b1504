package unnamed;

import android.content.Context;

import com.vallenix.android.uni.activity.register.RegisterMobileActivity;

/**
 * The bar of the sign-up screen: "next" checks the phone and the password and, when both may be
 * used, notes when the sign-up started and asks the user to confirm the phone.
 */
public class ActivityBarDelegate extends BackAndFinishDelegate {
    private final RegisterMobileActivity activity;

    public ActivityBarDelegate(RegisterMobileActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onFinishClick() {
        String phone = RegisterMobileActivity.getMobileInput(activity).getInputText();
        String password = RegisterMobileActivity.getPasswordInput(activity).getInputText();
        Context context = activity;
        String message = AppUtils.checkAccount(context, AccountType.PHONE, phone);
        if (message == null) {
            message = AppUtils.checkPassword(context, password);
        }
        if (message != null) {
            ToastUtil.show(context, message);
            return;
        }
        AppPrefs.getInstance().getPreferences().edit()
                .putLong("register.start.timestamp", System.currentTimeMillis()).apply();
        RegisterMobileActivity.showPhoneConfirmDialog(activity, phone);
    }
}
