/*
 * Pairs a landscape flag fixed at construction with a Configuration that stays null unless the
 * two-argument constructor or a later assignment sets it.
 */
package app.config

import android.content.res.Configuration

class ConfigState {
    var newConfig: Configuration? = null
    val landscape: Boolean

    constructor(landscape: Boolean) {
        this.landscape = landscape
    }

    constructor(landscape: Boolean, newConfig: Configuration) {
        this.landscape = landscape
        this.newConfig = newConfig
    }
}
