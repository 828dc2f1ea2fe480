package com.fenverex.dls.dto

import com.fenverex.dls.dto.customer.CustomerAddressDto
import com.fenverex.dls.dto.customer.CustomerCompanyDto
import com.fenverex.dls.dto.customer.CustomerContactDto
import com.fenverex.dls.dto.customer.CustomerContactWayDto
import com.fenverex.dls.dto.customer.CustomerLeadOriDto

/**
 * A customer or lead in detail. customerType 1 is a company (contactList holds its contacts),
 * 2 a natural person (identityCard, contact ways, companies and addresses).
 */
data class CustomerDetailDto(
    var name: String? = null,
    var customerType: Int? = null,
    var identityCard: String? = null,
    var contactName: String? = null,
    var remark: String? = null,
    var source: CustomerLeadOriDto? = null,
    var contactway: List<CustomerContactWayDto>? = null,
    var companyList: List<CustomerCompanyDto>? = null,
    var addressList: List<CustomerAddressDto>? = null,
    var contactList: List<CustomerContactDto>? = null
)
