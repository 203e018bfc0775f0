/*
 * Holds one eagerly created instance whose public typeface fields are loaded from font files in
 * the app assets; they stay null until init has run, so init must come before any read.
 */
package com.rennetix.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager
{
    private static FontManager ourInstance = new FontManager();

    private FontManager()
    {
    }

    public static FontManager get()
    {
        return ourInstance;
    }

    public Typeface gtBold, gtMedium, gtRegular, gtLight, helvProMedium, nike, nikePlus;

    /**
     * Each call reloads all seven files and replaces the fields; createFromAsset throws when an
     * asset is missing.
     */
    public void init(Context context)
    {
        gtBold = Typeface.createFromAsset(context.getAssets(), "GT-Walsheim-Pro-Bold.ttf");
        gtMedium = Typeface.createFromAsset(context.getAssets(), "GT-Walsheim-Pro-Medium.ttf");
        gtRegular = Typeface.createFromAsset(context.getAssets(), "GT-Walsheim-Pro-Regular.ttf");
        gtLight = Typeface.createFromAsset(context.getAssets(), "GT-Walsheim-Pro-Light.ttf");
        nike = Typeface.createFromAsset(context.getAssets(), "NIke.otf");
        nikePlus = Typeface.createFromAsset(context.getAssets(), "NikePlus.otf");
        helvProMedium = Typeface.createFromAsset(context.getAssets(), "HelveticaNeueLTPro-MdCn.otf");
    }
}
