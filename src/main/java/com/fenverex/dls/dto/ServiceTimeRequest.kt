/*
 * Bundles a service-time query with paging, defaulting to page 0 and page size 10.
 */
package com.fenverex.dls.dto

data class ServiceTimeRequest(
        var serviceTimeQuery: TimeRequestData = TimeRequestData(),
        var pageNo: Int = 0,
        var pageSize: Int = 10
)
