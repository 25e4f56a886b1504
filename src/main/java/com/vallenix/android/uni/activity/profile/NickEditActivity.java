/*
 * Edits the user's nickname. The field is prefilled from the stored user, cut to 12 characters. On
 * finish the input is checked locally: it must be non-empty, 2 to 12 characters long and accepted
 * by AccountType.isValid. CheckNickApi then checks for a name conflict, and UpdateSettingsApi
 * saves the new name. On success the returned nickname is written to UserPrefs and the activity
 * finishes with RESULT_OK. An unchanged nickname finishes at once with no request.
 */
package com.vallenix.android.uni.activity.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.api.profile.UpdateSettingsApi;
import com.vallenix.android.uni.data.User;
import com.vallenix.android.uni.data.UserInfo;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.AccountType;
import unnamed.AppUtils;
import unnamed.CheckNickApi;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

public class NickEditActivity extends BaseActivity {
    @ViewId(R.id.text_finish)
    private View finishView;
    @ViewId(R.id.input_nick)
    RichInputCell nickInput;

    @Override
    protected final int getLayoutId() {
        return R.layout.profile_activity_nick_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String nick = UserPrefs.getInstance().getUser().getNickname();
        if (!TextUtils.isEmpty(nick)) {
            // Nicknames are at most 12 characters long
            if (nick.length() > 12) {
                // substring counts UTF-16 chars; for example, a stored 15-character name is shown
                // as its first 12.
                this.nickInput.setInputText(nick.substring(0, 12), true);
            } else {
                this.nickInput.setInputText(nick, true);
            }
        }
        this.finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MobclickAgent.onEvent(NickEditActivity.this.getBaseContext(), "fb_my_complete_add_username");
                final String nick = NickEditActivity.this.nickInput.getInputText();
                // The input is compared with the full stored name. So a truncated prefill, such as
                // 12 of 15 characters, counts as changed and goes through validation and the
                // server.
                if (nick.equals(UserPrefs.getInstance().getUser().getNickname())) {
                    // This exit sets no result, so the caller gets the default result, not
                    // RESULT_OK.
                    NickEditActivity.this.finish();
                    return;
                }
                String errorMsg;
                boolean isValid = true;
                if (TextUtils.isEmpty(nick)) {
                    errorMsg = NickEditActivity.this.getString(AppUtils.TIP_NICK_EMPTY);
                } else {
                    // The bounds 2 and 12 also fill the two length messages. The code treats an
                    // empty or null result from checkLength as a pass.
                    errorMsg = AppUtils.checkLength(nick, 2, 12, NickEditActivity.this.getString(AppUtils.TIP_NICK_LENGTH, Integer.valueOf(2)), NickEditActivity.this.getString(AppUtils.TIP_NICK_LENGTH, Integer.valueOf(12)));
                    // AccountType.isValid runs only after the length check passes, so at most one
                    // error message is toasted.
                    if (TextUtils.isEmpty(errorMsg) && !AccountType.isValid(nick)) {
                        errorMsg = NickEditActivity.this.getString(AppUtils.TIP_NICK_ILLEGAL);
                    }
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.show(errorMsg);
                    isValid = false;
                }
                if (isValid) {
                    // UpdateSettingsApi runs only after CheckNickApi reports the name does not
                    // exist; otherwise a conflict toast is shown.
                    new CheckNickApi(nick) {
                        @Override
                        protected final void onExist() {
                            ToastUtil.show(R.string.tip_nick_conflict);
                        }

                        @Override
                        protected final void onNotExist() {
                            new UpdateSettingsApi(nick, 0, 0) {
                                @Override
                                protected final void onSuccess(Object result) {
                                    UserInfo userInfo = (UserInfo) result;
                                    super.onSuccess(userInfo);
                                    ToastUtil.show(getActivity(), R.string.tip_user_info_save_success);
                                    // The nickname the server returns is saved, not the raw input.
                                    User loginUser = UserPrefs.getInstance().getUser();
                                    loginUser.setNickname(userInfo.getNickname());
                                    UserPrefs.getInstance().saveUser(loginUser);
                                    // -1 is Activity.RESULT_OK.
                                    NickEditActivity.this.setResult(-1);
                                    NickEditActivity.this.finish();
                                }

                                @Override
                                protected final void onForbidden() {
                                    ToastUtil.show(R.string.tip_nick_forbidden);
                                }

                                @Override
                                protected final void onConflict() {
                                    // Shows the same toast as CheckNickApi's onExist when the
                                    // update itself reports a conflict.
                                    ToastUtil.show(R.string.tip_nick_conflict);
                                }

                                @Override
                                protected final Class<? extends FbProgressDialogFragment> getLoadingDialogClass() {
                                    return UpdateSettingsApi.SavingUserInfoDialog.class;
                                }
                            }.call(NickEditActivity.this);
                        }
                    }.call(NickEditActivity.this);
                }
            }
        });
    }
}
