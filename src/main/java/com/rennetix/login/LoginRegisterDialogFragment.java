/*
 * Presents a chooser dialog offering register, Facebook login and email login, and does no work of
 * its own. Each click is passed on to the host through an ILoginRegisterCallback. The host should
 * call setCallback before the user can click, because while no callback is set, clicks are
 * silently ignored.
 */
package com.rennetix.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.databinding.DialogFragmentLoginRegisterBinding;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;

public class LoginRegisterDialogFragment extends DialogFragment {

    TextView txtTitle;
    Button btnRegister;
    Button btnFacebook;
    Button btnLogin;

    private View view;

    private ILoginRegisterCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogFragmentLoginRegisterBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_login_register, container, false);
        view = binding.getRoot();
        binding.setTheme(Theme.get());
        // The views are bound here, ahead of the font calls, which need the non-null fields that
        // bind fills in.
        ButterKnife.bind(this, view);
        txtTitle.setTypeface(FontManager.get().gtRegular);
        btnRegister.setTypeface(FontManager.get().gtRegular);
        btnFacebook.setTypeface(FontManager.get().gtRegular);
        btnLogin.setTypeface(FontManager.get().gtRegular);

        return view;
    }

    /**
     * Reached through the binder's click listener. It only forwards the click and does not dismiss
     * the dialog, so closing the chooser is left to the callback.
     */
    public void register() {
        if (callback != null) {
            callback.onRegisterClicked();
        }
    }

    public void facebook() {
        if (callback != null) {
            callback.onFacebookLoginClicked();
        }
    }

    public void login() {
        if (callback != null) {
            callback.onLoginClicked();
        }
    }

    /**
     * A new callback takes effect from the next click, and passing null turns every button into a
     * no-op.
     */
    public void setCallback(ILoginRegisterCallback callback) {
        this.callback = callback;
    }
}
