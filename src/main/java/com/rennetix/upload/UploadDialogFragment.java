/*
 * Shows an upload dialog whose arrow image loops upward until the host calls finishAnimating. That
 * call stops the loop and slides the images and texts to their final positions. onCreate converts
 * 22dp to pixels, onCreateView starts the loop and parks both texts far down, and finishAnimating
 * needs the views that onCreateView bound.
 */
package com.rennetix.upload;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadDialogFragment extends DialogFragment {

	@Bind(R.id.imgCloud)					ImageView imgCloud;
	@Bind(R.id.imgArrow)					ImageView imgArrow;
	@Bind(R.id.txtSuccess)					TextView txtSuccess;
	@Bind(R.id.txtShare)					TextView txtShare;
	
	private TranslateAnimation animation;
	
	/**
	 * Pixel height used in place of txtSuccess's height when that view is null while placing
	 * txtShare.
	 */
	private int dp_22 = 0;
	
	private Activity activity;
	
	public void finishAnimating() {
		if (animation != null) {
			animation.cancel();
		}

		List<ObjectAnimator> revealAnimations = new ArrayList<ObjectAnimator>();
		// Targets are absolute y values in pixels, not dp, so they do not scale with screen
		// density.
		revealAnimations.add(ObjectAnimator.ofFloat(imgCloud, "y", 160f));
		revealAnimations.add(ObjectAnimator.ofFloat(imgArrow, "y", 200f));
		revealAnimations.add(ObjectAnimator.ofFloat(txtSuccess, "y", 378f));
		// txtShare ends below the success text plus a 96 pixel gap. With a 60 pixel tall
		// txtSuccess it goes to 378 + 60 + 96 = 534.
		revealAnimations.add(ObjectAnimator.ofFloat(txtShare, "y", 378f + (txtSuccess == null ? dp_22 : txtSuccess.getHeight()) + 96f));

		ObjectAnimator[] all = new ObjectAnimator[revealAnimations.size()];
		all = revealAnimations.toArray(all);
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(all);
		animSet.setDuration(1000);
		animSet.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		dp_22 = UIUtils.dpToPx(22, activity);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.dialog_fragment_upload_strava, container, false);
		ButterKnife.bind(this, v);
		
		float yFrom = imgArrow.getY();
		int dp_403 = UIUtils.dpToPx(403, imgArrow.getContext());
		// Half of 403dp less 10 pixels. At a density of 2 that is 806 / 2 - 10 = 393, so the arrow
		// travels from yFrom up to -393.
		Float yTo = (float) dp_403 / 2f - 10f;
		
		animation = new TranslateAnimation(0, 0, yFrom, -yTo);
		animation.setFillAfter(true);
		animation.setFillEnabled(true);
		animation.setDuration(2000);
		// Repeats until finishAnimating cancels it.
		animation.setRepeatCount(TranslateAnimation.INFINITE);
		imgArrow.startAnimation(animation);
		
		txtSuccess.setTypeface(FontManager.get().gtRegular);
		txtShare.setTypeface(FontManager.get().gtRegular);
		
		// Both texts start far below the visible card and are raised by finishAnimating.
		txtSuccess.setY(1210f);
		txtShare.setY(1510f);
		
		return v;
	}
}
