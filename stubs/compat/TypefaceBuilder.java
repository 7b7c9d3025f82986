// Stands for androidx.core's TypefaceCompat implementation: builds a Typeface from fetched fonts through the served
// TypefaceCompat.
package compat;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import fontinfo.FetchedFont;

public class TypefaceBuilder {
    public Typeface createFromFontInfo(Context context, FetchedFont[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
