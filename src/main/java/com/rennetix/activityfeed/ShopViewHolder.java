/*
 * Shows one partner shop deal in the feed. bind fills in the discount text and the shop image and
 * stores the shop, which both tap handlers then read. showCode opens the code dialog for pro users
 * and the paywall for everyone else, and visitWebsite opens the shop's site.
 */
package com.rennetix.activityfeed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.bikemonitor.MainActivity;
import com.rennetix.models.Shop;
import com.rennetix.pro.PaywallDialogFragment;
import com.rennetix.pro.Theme;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.Utils;
import com.squareup.picasso.Picasso;

public class ShopViewHolder extends RecyclerView.ViewHolder {

  ImageView imgShop;
  TextView txtDiscount;
  Button btnShowCode;
  private Shop shop;

  private ViewDataBinding binding;

  public ShopViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    binding = DataBindingUtil.bind(itemView);
  }

  public void bind(Shop shop) {
    binding.setVariable(10, Theme.get());
    binding.executePendingBindings();

    this.shop = shop;

    if (shop != null) {
      // A discount of 20 gives "20% " followed by the localized discount string. A null shop
      // leaves the text and the image as they were.
      String discountString = "" + shop.getDiscount() + "% " + itemView.getResources().getString(R.string.discount);
      txtDiscount.setText(discountString);
      Picasso.get().load(shop.getImage()).into(imgShop);
    }

    btnShowCode.setTypeface(FontManager.get().gtRegular);
    txtDiscount.setTypeface(FontManager.get().gtRegular);
  }

  /**
   * The code goes to ShopCodeDialogFragment under shop_code, the key that dialog reads. Both
   * branches need the row's context to be a MainActivity.
   */
  public void showCode() {
    if (DataSingleton.get().isProUser()) {
      ShopCodeDialogFragment dialog = new ShopCodeDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putString("shop_code", shop.getCode());
      dialog.setArguments(bundle);
      dialog.show(((MainActivity) itemView.getContext()).getSupportFragmentManager(), "show_code_dialog");
    } else {
      PaywallDialogFragment.newInstance("premium_deals", "pro").show(((MainActivity) itemView.getContext()).getSupportFragmentManager(), "Paywall");
    }
  }

  public void visitWebsite() {
    Utils.openLink(shop.getWebsite(), itemView.getContext());
  }
}
