// Stand-in for the Google Cast SDK (play-services-cast), which no registry here serves.
package com.google.android.gms.cast;

/** How the receiver draws text tracks. */
public final class TextTrackStyle {
    public static final int EDGE_TYPE_NONE = 0;
    public static final int EDGE_TYPE_OUTLINE = 1;
    public static final int EDGE_TYPE_DROP_SHADOW = 2;
    public static final int FONT_FAMILY_SANS_SERIF = 0;
    public static final int FONT_FAMILY_MONOSPACED_SANS_SERIF = 1;
    public static final int FONT_FAMILY_SERIF = 2;
    public static final int FONT_STYLE_NORMAL = 0;
    public static final int FONT_STYLE_BOLD = 1;
    public static final int FONT_STYLE_ITALIC = 2;
    public static final int FONT_STYLE_BOLD_ITALIC = 3;

    private float fontScale = 1.0f;
    private int foregroundColor;
    private int backgroundColor;
    /**
     * Edge type, font family and font style start at 0 here (NONE, SANS_SERIF, NORMAL); the SDK
     * starts each at its UNSPECIFIED value of -1.
     */
    private int edgeType;
    private int edgeColor;
    private int fontGenericFamily;
    private int fontStyle;

    public TextTrackStyle() {
    }

    public float getFontScale() {
        return fontScale;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getEdgeType() {
        return edgeType;
    }

    public void setEdgeType(int edgeType) {
        if (edgeType < EDGE_TYPE_NONE || edgeType > 4) {
            throw new IllegalArgumentException("invalid edgeType");
        }
        this.edgeType = edgeType;
    }

    public int getEdgeColor() {
        return edgeColor;
    }

    public void setEdgeColor(int edgeColor) {
        this.edgeColor = edgeColor;
    }

    public int getFontGenericFamily() {
        return fontGenericFamily;
    }

    public void setFontGenericFamily(int fontGenericFamily) {
        if (fontGenericFamily < 0 || fontGenericFamily > 6) {
            throw new IllegalArgumentException("invalid fontGenericFamily");
        }
        this.fontGenericFamily = fontGenericFamily;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        if (fontStyle < FONT_STYLE_NORMAL || fontStyle > FONT_STYLE_BOLD_ITALIC) {
            throw new IllegalArgumentException("invalid fontStyle");
        }
        this.fontStyle = fontStyle;
    }
}
