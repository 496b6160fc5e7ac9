// Stand-in for ImagePicker (com.github.Drjacky:ImagePicker is not served by the registry): where the picker takes the image from.
package com.github.drjacky.imagepicker.constant;

public enum ImageProvider {
    BOTH,
    GALLERY,
    CAMERA,
    FRONT_CAMERA
}
