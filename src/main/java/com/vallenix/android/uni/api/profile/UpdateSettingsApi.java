/*
 * Saves the user's nickname, gender and province and parses the reply as UserInfo. A 403 and a 409
 * go to abstract callbacks, and every other error falls back to the base handling.
 */
package com.vallenix.android.uni.api.profile;

import com.vallenix.android.uni.data.UserInfo;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

import org.json.JSONObject;

import unnamed.ApiPaths;
import unnamed.BaseUserApi;
import unnamed.GsonProvider;
import unnamed.HttpApiException;
import unnamed.UserSettingsBody;

public abstract class UpdateSettingsApi extends BaseUserApi {
    /**
     * Progress dialog that shows the tip_user_info_saving string while saving.
     */
    public static class SavingUserInfoDialog extends ProgressDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.tip_user_info_saving);
        }
    }

    public UpdateSettingsApi(String nick, int gender, int province) {
        // The three settings are sent together as a UserSettingsBody.
        super(ApiPaths.getUpdateSettingsPath(), new UserSettingsBody(nick, gender, province));
    }

    @Override
    protected final Object parseResult(JSONObject jsonData) {
        return GsonProvider.fromJson(jsonData, UserInfo.class);
    }

    @Override
    protected final String getTag() {
        return UpdateSettingsApi.class.getSimpleName();
    }

    @Override
    protected final boolean handleError(HttpApiException e) {
        boolean handled = false;
        // 403 calls onForbidden and 409 calls onConflict. Only unmatched codes reach
        // super.handleError.
        if (e.statusCode == 403) {
            onForbidden();
            handled = true;
        } else if (e.statusCode == 409) {
            onConflict();
            handled = true;
        }
        if (!handled) {
            handled = super.handleError(e);
        }
        return handled;
    }

    protected abstract void onForbidden();
    protected abstract void onConflict();
}
