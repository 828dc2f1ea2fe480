package com.fenverex.dls.dto.customer

/**
 * 客户联系人
 */
data class CustomerContactDto(
    var addressList: List<CustomerAddressDto>?,
    var companyList: List<CustomerCompanyDto>?,
    var contactName: String?,
    var contactway: List<CustomerContactWayDto>?,
    var post: String?,
    var customerType: Int?
)
