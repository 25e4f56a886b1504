package com.vallenix.android.common.annotation;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

/**
 * Sets the {@link ViewId} fields of a target (its class and superclasses) to the views found in a
 * source: a View, an Activity, a Dialog or a Fragment's view. A field whose view is missing stays
 * as it was.
 */
public class Injector {

    public static void inject(Object target, Object source) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewId viewId = field.getAnnotation(ViewId.class);
                if (viewId == null) {
                    continue;
                }
                View view = find(source, viewId.value());
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot set " + field, e);
                }
            }
        }
    }

    private static View find(Object source, int id) {
        if (source instanceof View) {
            return ((View) source).findViewById(id);
        } else if (source instanceof Activity) {
            return ((Activity) source).findViewById(id);
        } else if (source instanceof Dialog) {
            return ((Dialog) source).findViewById(id);
        } else if (source instanceof Fragment && ((Fragment) source).getView() != null) {
            return ((Fragment) source).getView().findViewById(id);
        }
        return null;
    }
}
