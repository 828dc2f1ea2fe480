package com.fenverex.dls.dto

/**
 * An entry of today's time records in TimeingCurrentDto; no field of it is read by the app.
 */
class TodayItem
