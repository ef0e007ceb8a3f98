/* Stand-in for the Fawry payment SDK: a payment service that can't be had here; init only keeps the style. */
package com.emeint.android.fawryplugin.Plugininterfacing;

public class FawrySdk {
    public enum Styles { STYLE1 }

    private static Styles style;

    public static void init(Styles style) {
        FawrySdk.style = style;
    }
}
