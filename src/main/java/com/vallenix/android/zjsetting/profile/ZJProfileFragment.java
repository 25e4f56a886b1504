package com.vallenix.android.zjsetting.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.uni.activity.profile.ProfileActivity;
import com.vallenix.android.zhaojiao.R;

import unnamed.LoginManager;
import unnamed.UserSession;

/**
 * The "我" tab: the signed-in user's name (a tourist gets the sign-in entry) and the settings page.
 */
public class ZJProfileFragment extends FbFragment {
    public TextView nameView;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zjsetting_profile_fragment, container, false);
        nameView = view.findViewById(R.id.profile_name);
        view.findViewById(R.id.profile_settings).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), ProfileActivity.class)));
        return view;
    }

    /** Read again on each return, so a sign-in made from here shows at once. */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginManager.getInstance().isTourist() || !UserSession.getInstance().isLoggedIn()) {
            nameView.setText(R.string.login);
            nameView.setOnClickListener(v -> LoginManager.toLogin(getActivity()));
        } else {
            nameView.setText(UserSession.getInstance().getNickName());
            nameView.setOnClickListener(null);
        }
    }
}
