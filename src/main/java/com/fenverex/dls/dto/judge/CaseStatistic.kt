package com.fenverex.dls.dto.judge

/**
 * One row of a lawyer's or law firm's case statistics. The app reads no field of it: the rows
 * are handed on as JSON to the chart page, so every key the backend sends is kept.
 */
class CaseStatistic : HashMap<String, Any?>()
