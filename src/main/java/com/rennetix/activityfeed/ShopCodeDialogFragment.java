/*
 * A dialog that shows a shop's discount code and copies it to the clipboard. The code comes in the
 * arguments under shop_code and is read in onCreateView after the views are bound. onCreate keeps
 * the host activity, which copyClipboard uses to get the clipboard service.
 */
package com.rennetix.activityfeed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.FontManager;

public class ShopCodeDialogFragment extends DialogFragment {

  TextView txtTitle;
  TextView txtCode;
  Button btnCopy;
  private String shopCode;
  private Activity activity;

  public ShopCodeDialogFragment() {
  }

  /**
   * Copies the code read in onCreateView as plain text and confirms with a toast. Any exception is
   * caught with no action, so a failed copy shows no toast.
   */
  public void copyClipboard() {
    try {
      ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText("label", shopCode);
      clipboard.setPrimaryClip(clip);
      AlertUtils.shortToast(R.string.copied_to_clipboard);
    } catch (Exception e) {
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activity = getActivity();
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Removes the title bar so only the layout shows; requestFeature has to run before the
    // window's content is set.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_fragment_shop_code, container, false);
    ButterKnife.bind(this, view);

    // Without arguments, shopCode stays null and the code text keeps its layout value. If the
    // shop_code key is missing, the code is an empty string.
    if (getArguments() != null) {
      shopCode = getArguments().getString("shop_code", "");
      txtCode.setText(shopCode);
    }

    txtTitle.setTypeface(FontManager.get().gtRegular);
    txtCode.setTypeface(FontManager.get().gtMedium);
    btnCopy.setTypeface(FontManager.get().gtRegular);

    return view;
  }
}
