/*
 * Binds a user profile card: a theme, a click handler and an observable user model supply the
 * card's texts, photo, enabled state, premium badge and colors. Setters and onFieldChange only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads only the inputs whose bits are set, and writes only the views those inputs
 * feed. The user is the one observed field (local field 0), so its property changes come back
 * through onFieldChange as per-property bits.
 */
package com.rennetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennetix.R;

public class LayoutUserDataBindingImpl extends LayoutUserDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views carry an id but no binding expression. mapBindings puts relUserName at slot
        // 11 and relStroke at slot 12, and the constructor casts those slots to its two
        // RelativeLayout arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relUserName, 11);
        sViewsWithIds.put(R.id.relStroke, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Slot 7 is tagged but nothing is bound to it in executeBindings, so it is kept only so its
     * tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private OnClickListenerImpl mHandlerOnUserNameClickAndroidViewViewOnClickListener;
    /**
     * Each listener stub is created on first use and then kept. A later handler change only swaps
     * the handler inside the same stub.
     */
    private OnClickListenerImpl1 mHandlerOnCityAndCountryClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerOnAgeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerOnWeightClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerOnHeightClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlerOnProfilePhotoClickAndroidViewViewOnClickListener;

    /**
     * This constructor is used for a layout with several roots. mapBindings scans them and fills a
     * 13-slot array (indices 0 to 12), which the private constructor unpacks.
     */
    public LayoutUserDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    private LayoutUserDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 is the count of observed fields. It reserves the slot that setUser fills with
        // updateRegistration(0, ...).
        super(bindingComponent, roots[0]
            , 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // mapBindings has already found these views by their tags, so each tag is cleared.
        // relStroke and relUserName were found by id and need no clearing.
        this.cardView.setTag(null);
        this.imgPremium.setTag(null);
        this.imgUser.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.txtAge.setTag(null);
        this.txtCity.setTag(null);
        this.txtDistance.setTag(null);
        this.txtHeight.setTag(null);
        this.txtUser.setTag(null);
        this.txtWeight.setTag(null);
        // setRootTag links the roots to this binding. invalidateAll then replaces the all-ones
        // start value of mDirtyFlags with the full-rebind bit, so the first pass writes every
        // view.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bits of mDirtyFlags: 0x1 user object, 0x2 theme, 0x4 handler, 0x8 to 0x400 single user
        // properties, 0x800 full rebind. This assigns rather than ORs, because 0x800 is in every
        // mask of executeBindings and so forces every read and write by itself.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a single user property change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 10 is the theme, 5 the handler and 11 the user. An unknown id
     * returns false and changes nothing. A value of the wrong type fails at the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setTheme((com.rennetix.pro.Theme) variable);
        }
        else if (5 == variableId) {
            setHandler((com.rennetix.profile.handlers.UserDataHandler) variable);
        }
        else if (11 == variableId) {
            setUser((com.rennetix.profile.viewmodels.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 0x2 is set under the lock, so a pass that sees the bit also
     * reads the new theme. A null theme is allowed and binds color 0.
     */
    public void setTheme(@Nullable com.rennetix.pro.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x4 refreshes all six click listeners. A null handler leaves them null, which removes
     * them from the views.
     */
    public void setHandler(@Nullable com.rennetix.profile.handlers.UserDataHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setUser(@Nullable com.rennetix.profile.viewmodels.UserViewModel User) {
        // The observation moves from the previous user to this one before the field is stored.
        // Afterwards, changes on the old model no longer reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user registered in setUser. No other field is observed, so every
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.rennetix.profile.viewmodels.UserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each user property id to its own bit, from 0x8 for cityAndCountry up to 0x400 for
     * height. Id 0 means the whole object changed and sets the user bit 0x1, which every user mask
     * contains. An id not listed returns false and sets no bit.
     */
    private boolean onChangeUser(com.rennetix.profile.viewmodels.UserViewModel User, int fieldId) {
        // whole user object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // user.cityAndCountry
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // user.name
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // user.premium
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // user.distance
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // user.imageUrl
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // user.age
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // user.weight
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // user.height
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them in one locked step. A change that arrives during this
        // pass sets new bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one set of inputs.
        com.rennetix.pro.Theme theme = mTheme;
        com.rennetix.profile.handlers.UserDataHandler handler = mHandler;
        com.rennetix.profile.viewmodels.UserViewModel user = mUser;
        // The defaults cover a missing input. With a null user the texts become null, the photo
        // and texts are disabled, and the badge is GONE.
        java.lang.String userAge = null;
        int userPremiumVISIBLEViewVISIBLEGONE = 0;
        java.lang.String userImageUrl = null;
        java.lang.String userCityAndCountry = null;
        int themeBackgroundColorMain = 0;
        java.lang.String userDistance = null;
        int themeValueColorsMain = 0;
        java.lang.String userName = null;
        boolean userPremium = false;
        boolean userEnabled = false;
        OnClickListenerImpl5 handlerOnProfilePhotoClickAndroidViewViewOnClickListener = null;
        java.lang.String userWeight = null;
        OnClickListenerImpl3 handlerOnWeightClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerOnCityAndCountryClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl handlerOnUserNameClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlerOnAgeClickAndroidViewViewOnClickListener = null;
        java.lang.String userHeight = null;
        OnClickListenerImpl4 handlerOnHeightClickAndroidViewViewOnClickListener = null;

        // 0x802 is the theme bit or the full-rebind bit. A null theme leaves both colors at 0.
        if ((dirtyFlags & 0x802L) != 0) {
            if (theme != null) {
                // read theme.backgroundColorMain
                themeBackgroundColorMain = theme.backgroundColorMain;
                // read theme.valueColorsMain
                themeValueColorsMain = theme.valueColorsMain;
            }
        }
        // setValue returns the stub itself for a non-null handler. When the handler is null this
        // block is skipped and all six locals stay null.
        if ((dirtyFlags & 0x804L) != 0) {
            if (handler != null) {
                // read (handler::onUserNameClick)
                handlerOnUserNameClickAndroidViewViewOnClickListener = ((mHandlerOnUserNameClickAndroidViewViewOnClickListener == null) ? (mHandlerOnUserNameClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnUserNameClickAndroidViewViewOnClickListener).setValue(handler);
                // read (handler::onCityAndCountryClick)
                handlerOnCityAndCountryClickAndroidViewViewOnClickListener = ((mHandlerOnCityAndCountryClickAndroidViewViewOnClickListener == null) ? (mHandlerOnCityAndCountryClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnCityAndCountryClickAndroidViewViewOnClickListener).setValue(handler);
                // read (handler::onAgeClick)
                handlerOnAgeClickAndroidViewViewOnClickListener = ((mHandlerOnAgeClickAndroidViewViewOnClickListener == null) ? (mHandlerOnAgeClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerOnAgeClickAndroidViewViewOnClickListener).setValue(handler);
                // read (handler::onWeightClick)
                handlerOnWeightClickAndroidViewViewOnClickListener = ((mHandlerOnWeightClickAndroidViewViewOnClickListener == null) ? (mHandlerOnWeightClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerOnWeightClickAndroidViewViewOnClickListener).setValue(handler);
                // read (handler::onHeightClick)
                handlerOnHeightClickAndroidViewViewOnClickListener = ((mHandlerOnHeightClickAndroidViewViewOnClickListener == null) ? (mHandlerOnHeightClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlerOnHeightClickAndroidViewViewOnClickListener).setValue(handler);
                // read (handler::onProfilePhotoClick)
                handlerOnProfilePhotoClickAndroidViewViewOnClickListener = ((mHandlerOnProfilePhotoClickAndroidViewViewOnClickListener == null) ? (mHandlerOnProfilePhotoClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlerOnProfilePhotoClickAndroidViewViewOnClickListener).setValue(handler);
            }
        }
        // 0xff9 joins 0x800, the user bit 0x1 and the property bits 0x8 to 0x400. It leaves out
        // the theme and handler bits, so a theme change alone reads nothing from the user.
        if ((dirtyFlags & 0xff9L) != 0) {

            // Each inner mask is 0x800, 0x1 and one property bit. For age that gives 0x800 + 0x100
            // + 0x1 = 0x901, so a change of age alone reads only the age.
            if ((dirtyFlags & 0x901L) != 0) {
                if (user != null) {
                    // read user.age
                    userAge = user.getAge();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (user != null) {
                    // read user.imageUrl
                    userImageUrl = user.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                }
            }
            // enabled has no bit of its own. It is re-read only when the user is replaced, the
            // whole object is notified, or everything is invalidated.
            if ((dirtyFlags & 0x801L) != 0) {
                if (user != null) {
                    // read user.enabled
                    userEnabled = user.getEnabled();
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                if (user != null) {
                    // read user.distance
                    userDistance = user.getDistance();
                }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if (user != null) {
                    // read user.height
                    userHeight = user.getHeight();
                }
            }
            // With no user, userPremium stays false and the badge becomes GONE, so it takes no
            // layout space.
            if ((dirtyFlags & 0x821L) != 0) {
                if (user != null) {
                    // read user.premium
                    userPremium = user.getPremium();
                }
                if((dirtyFlags & 0x821L) != 0) {
                    if(userPremium) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read user.premium ? View.VISIBLE : View.GONE
                userPremiumVISIBLEViewVISIBLEGONE = ((userPremium) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (user != null) {
                    // read user.weight
                    userWeight = user.getWeight();
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                if (user != null) {
                    // read user.cityAndCountry
                    userCityAndCountry = user.getCityAndCountry();
                }
            }
        }
        // Every write repeats the mask of its read, so a view is touched only when its source may
        // have changed.
        if ((dirtyFlags & 0x821L) != 0) {

            this.imgPremium.setVisibility(userPremiumVISIBLEViewVISIBLEGONE);
        }
        // One flag sets the enabled state of the photo and the five tappable texts. txtDistance is
        // not among them.
        if ((dirtyFlags & 0x801L) != 0) {

            this.imgUser.setEnabled(userEnabled);
            this.txtAge.setEnabled(userEnabled);
            this.txtCity.setEnabled(userEnabled);
            this.txtHeight.setEnabled(userEnabled);
            this.txtUser.setEnabled(userEnabled);
            this.txtWeight.setEnabled(userEnabled);
        }
        // Passing a null listener removes any earlier one from the view.
        if ((dirtyFlags & 0x804L) != 0) {

            this.imgUser.setOnClickListener(handlerOnProfilePhotoClickAndroidViewViewOnClickListener);
            this.txtAge.setOnClickListener(handlerOnAgeClickAndroidViewViewOnClickListener);
            this.txtCity.setOnClickListener(handlerOnCityAndCountryClickAndroidViewViewOnClickListener);
            this.txtHeight.setOnClickListener(handlerOnHeightClickAndroidViewViewOnClickListener);
            this.txtUser.setOnClickListener(handlerOnUserNameClickAndroidViewViewOnClickListener);
            this.txtWeight.setOnClickListener(handlerOnWeightClickAndroidViewViewOnClickListener);
        }
        // The URL handed to UserViewModel.showProfilePhoto is null when there is no user.
        if ((dirtyFlags & 0x881L) != 0) {

            com.rennetix.profile.viewmodels.UserViewModel.showProfilePhoto(this.imgUser, userImageUrl);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // The theme background becomes a color drawable on the slot-1 row. The text color
            // reaches the five tappable texts but not txtDistance.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(themeBackgroundColorMain));
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtAge, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtCity, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtHeight, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtUser, themeValueColorsMain);
            com.rennetix.profile.viewmodels.BikeViewModel.setTextViewColor(this.txtWeight, themeValueColorsMain);
        }
        // Each text is set only under its own mask, so changing one property rewrites one
        // TextView.
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAge, userAge);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCity, userCityAndCountry);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDistance, userDistance);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeight, userHeight);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUser, userName);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWeight, userWeight);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards a click to the handler's onUserNameClick. The other five stubs differ only in
         * the handler method they call.
         */
        private com.rennetix.profile.handlers.UserDataHandler value;
        /**
         * Returns null for a null handler, so the caller installs no listener instead of a stub
         * with no handler to call.
         */
        public OnClickListenerImpl setValue(com.rennetix.profile.handlers.UserDataHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUserNameClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.rennetix.profile.handlers.UserDataHandler value;
        public OnClickListenerImpl1 setValue(com.rennetix.profile.handlers.UserDataHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCityAndCountryClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.rennetix.profile.handlers.UserDataHandler value;
        public OnClickListenerImpl2 setValue(com.rennetix.profile.handlers.UserDataHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAgeClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.rennetix.profile.handlers.UserDataHandler value;
        public OnClickListenerImpl3 setValue(com.rennetix.profile.handlers.UserDataHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWeightClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.rennetix.profile.handlers.UserDataHandler value;
        public OnClickListenerImpl4 setValue(com.rennetix.profile.handlers.UserDataHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHeightClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.rennetix.profile.handlers.UserDataHandler value;
        public OnClickListenerImpl5 setValue(com.rennetix.profile.handlers.UserDataHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this stub is attached, because setValue returned null
            // otherwise.
            this.value.onProfilePhotoClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
