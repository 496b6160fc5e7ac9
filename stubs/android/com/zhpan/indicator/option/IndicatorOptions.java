// Stand-in for zhpan's viewpager-indicator IndicatorOptions (the library is not served by the registry).
package com.zhpan.indicator.option;

/**
 * How an IndicatorView draws its dots.
 */
public class IndicatorOptions {
    /** 0 circle. */
    public int indicatorStyle;
    /** 0 normal, 2 smooth, 3 worm, 4 scale, 5 color. */
    public int slideMode;
    public int pageSize;
    public int normalSliderColor;
    public int checkedSliderColor;
    public float sliderGap;
    public float sliderHeight;
    public float normalSliderWidth;
    public float checkedSliderWidth;
    public int currentPosition;
    public float slideProgress;
}
