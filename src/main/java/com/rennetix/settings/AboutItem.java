/*
 * Holds one row of the About list: a view type that picks its layout in AboutAdapter, a string
 * resource id for its title, an optional click listener and an optional user. The two constructors
 * differ only in whether a listener is given; without one, getClickListener returns null.
 */
package com.rennetix.settings;

import android.view.View;

import com.rennetix.models.v2.User;

public class AboutItem {

    /**
     * The three values only need to be distinct. AboutAdapter uses them as switch case labels,
     * which requires compile-time constants.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_PLAIN = 4;
    public static final int VIEW_TYPE_VERSION = 11;

    private int viewType;
    /**
     * A string resource id, not the text itself.
     */
    private int title;
    private User user;
    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public AboutItem(int viewType, int title) {
        this.viewType = viewType;
        this.title = title;
    }

    public AboutItem(int viewType, int title, View.OnClickListener listener) {
        this.viewType = viewType;
        this.title = title;
        this.clickListener = listener;
    }

    public int getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }

    public int getViewType() {
        return viewType;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
