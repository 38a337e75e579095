/*
 * Stand-in for the native templates, sample code that no registry publishes: only the members
 * that Listview calls.
 */
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {

    ColorDrawable mainBackgroundColor;

    public static class Builder {

        private final NativeTemplateStyle style = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            style.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public NativeTemplateStyle build() {
            return style;
        }
    }
}
