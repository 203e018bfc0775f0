package com.rennetix.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * Keeps the host activity in {@code activity} from onAttach on, for subclasses that need a
 * Context while building their views.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Never cleared here, so after detach the field still points at the old activity.
        activity = getActivity();
    }
}
