package com.telletia.android.const_

/**
 * The image source for OCR is either a camera capture or the album.
 */
enum class OcrType {
    // カメラ
    Camera,

    // アルバム
    Album,
}
