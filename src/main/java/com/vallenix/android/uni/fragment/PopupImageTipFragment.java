/*
 * newInstance stores a drawable id, and onCreateView turns it into a single ImageView. The
 * tap-to-close behaviour comes from PopupTipFragment.onViewCreated, which sets it on this returned
 * view.
 */
package com.vallenix.android.uni.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * A tip that is one picture (argument "image", a drawable), centred over the screen.
 */
public class PopupImageTipFragment extends PopupTipFragment {
    public static PopupImageTipFragment newInstance(int imageId) {
        PopupImageTipFragment fragment = new PopupImageTipFragment();
        Bundle args = new Bundle();
        args.putInt("image", imageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getContext());
        // CENTER draws the picture at its own size in the middle, without scaling.
        image.setScaleType(ImageView.ScaleType.CENTER);
        // This colour is semi-transparent black, so the screen underneath stays dimly visible
        // around the picture.
        image.setBackgroundColor(0x99000000);
        image.setImageResource(requireArguments().getInt("image"));
        return image;
    }
}
