/* Stand-in for Android Image Slider (com.github.smarteist:autoimageslider), which no registry here serves. */
package com.smarteist.autoimageslider;

/**
 * Only one of the real library's slider animations is defined.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
