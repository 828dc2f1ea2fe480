/*
 * A data class around a reassignable Uri; equals and hashCode follow the current uri.
 */
package com.fenverex.dls.dto

import android.net.Uri

data class PhotoDto(
    var uri: Uri
)
