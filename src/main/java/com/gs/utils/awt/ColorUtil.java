package com.gs.utils.awt;

import java.awt.Color;

public class ColorUtil {

    /**
     * The colour of a "#RRGGBB" text.
     */
    public static Color decode(String hexColor) {
        return Color.decode(hexColor);
    }
}
