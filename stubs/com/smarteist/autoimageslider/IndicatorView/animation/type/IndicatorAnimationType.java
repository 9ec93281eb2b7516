/* Stand-in for Android Image Slider (com.github.smarteist:autoimageslider), which no registry here serves. */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Only WORM of the real library's animation types is defined.
 */
public enum IndicatorAnimationType {
    WORM
}
