/*
 * Reports whether a string's last path segment names a PDF or Office document.
 */
package com.telletia.android.helpers

fun String.isMatchedAnyExtensions(): Boolean {
    return """.+\/(.+\.(?:pdf|xlsx|xls|docx|doc|ppt|pptx))([\?#;].*)?$""".toRegex()
        .containsMatchIn(
            this
        )
}
