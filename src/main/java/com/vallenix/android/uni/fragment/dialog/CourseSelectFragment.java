/*
 * Builds a single-choice list of course variants from its arguments, checks the current one, and
 * reports the outcome only through app-wide broadcasts rather than a result to the caller.
 * newArguments packs the list and the current id, and createDialog reads them back under the same
 * keys.
 */
package com.vallenix.android.uni.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.uni.data.course.CourseConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastHelper;

/**
 * Picks one of a course's variants. A pick sends "home.course.selected" with the arguments
 * ("args") holding "selected.course.id"; backing out sends "home.course.select.cancel".
 */
public class CourseSelectFragment extends FbDialogFragment {

    /**
     * configs may be null (nothing to pick); courseId is the one picked now.
     */
    public static Bundle newArguments(List<CourseConfig> configs, int courseId) {
        Bundle args = new Bundle();
        // A null list is stored as an empty one, so createDialog's configs.size() always has a
        // list to read.
        args.putParcelableArrayList("configs", configs == null ? new ArrayList<CourseConfig>() : new ArrayList<>(configs));
        args.putInt("course.id", courseId);
        return args;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        final List<CourseConfig> configs = getArguments().getParcelableArrayList("configs");
        int current = getArguments().getInt("course.id");
        String[] names = new String[configs.size()];
        // Stays -1 when no variant has the current id, so no row starts checked; if ids repeat,
        // the last match wins.
        int checked = -1;
        for (int i = 0; i < configs.size(); i++) {
            names[i] = configs.get(i).getName();
            if (configs.get(i).getId() == current) {
                checked = i;
            }
        }
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle args = new Bundle();
                        // which indexes names and configs alike, so tapping the second row sends
                        // configs.get(1)'s id.
                        args.putInt("selected.course.id", configs.get(which).getId());
                        BroadcastHelper.send(new Intent("home.course.selected").putExtra("args", args));
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Sent only on cancel, such as back, not after a pick.
        BroadcastHelper.send("home.course.select.cancel");
    }
}
